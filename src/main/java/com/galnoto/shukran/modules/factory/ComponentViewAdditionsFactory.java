/*
 * getComponent takes a component that is already built plus a style name, and returns a wrapper
 * view constructed around that component with the component's own Context, or null.
 */
package com.galnoto.shukran.modules.factory;

import android.content.Context;

import com.galnoto.shukran.modules.commons.widgets.CardViewBackground;
import com.galnoto.shukran.modules.commons.widgets.ComponentSeperatorView;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;

/**
 * Wraps a component view in a styling view: "COMPONENT_SEPARATOR" (the component plus a divider) or
 * "CARD_BACKGROUND_STYLE" (the component inside a card). Other styles give null.
 */
public final class ComponentViewAdditionsFactory {

    public static final String COMPONENT_SEPARATOR = "COMPONENT_SEPARATOR";
    public static final String CARD_BACKGROUND_STYLE = "CARD_BACKGROUND_STYLE";

    private ComponentViewAdditionsFactory() {
    }

    public static ShukranViewAdditionsContract getComponent(ShukranComponentContract component, String style) {
        // A component without a view has no Context to build a wrapper with, so null is returned.
        if (component == null || component.getView() == null) {
            return null;
        }
        Context context = component.getView().getContext();
        // The constants are the receivers of equals, so a null style falls through to the null
        // result without throwing.
        if (COMPONENT_SEPARATOR.equals(style)) {
            return new ComponentSeperatorView(context, component);
        } else if (CARD_BACKGROUND_STYLE.equals(style)) {
            return new CardViewBackground(context, component);
        }
        // Any style other than the two constants leaves the component unwrapped and returns null,
        // so callers add the plain component themselves.
        return null;
    }
}
