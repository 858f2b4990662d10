/*
 * Adds renderComponentData and a state callback that only reports errors to the component
 * contract.
 */
package com.galnoto.shukran.modules.commons.widgets.contract;

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;

public interface ShukranViewAdditionsContract<T> extends ShukranComponentContract {

    interface ComponentStateCallBack {
        void onError();
    }

    void renderComponentData(CommonComponentData data);

    /**
     * Redeclared abstract, so implementers must write removeSelf instead of using the default.
     */
    @Override
    void removeSelf();
}
