package com.galnoto.shukran.modules.factory;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;

/**
 * Builds the server-driven component views from the API's {@code component} / {@code sub_type} names.
 */
public interface ComponentFactory {

    /**
     * Screen name given to every component this factory creates (read back for analytics).
     */
    void setScreenName(String screenName);

    /**
     * @return a new component view, not attached to any parent and without data, or null when the
     * type is not known. The caller adds {@link ShukranComponentContract#getView()} and sets the data.
     */
    ShukranComponentContract getView(String component, String subType);
}
