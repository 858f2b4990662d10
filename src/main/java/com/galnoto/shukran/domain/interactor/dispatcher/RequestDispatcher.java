/*
 * Lets a caller that holds only the generic carousel interactor type start a typed load. The
 * static dispatch method checks the interactor's runtime class and forwards the url, params and
 * callback unchanged to that class's own fetch method. The class keeps no state of its own.
 */
package com.galnoto.shukran.domain.interactor.dispatcher;

import com.galnoto.shukran.domain.interactor.CarouselInteractor;
import com.galnoto.shukran.domain.interactor.TierInfoLoggedInUseCarouselInteractor;
import com.galnoto.shukran.domain.interactor.WhatsNewInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.CBCCCarouselInteractor;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;

/**
 * Routes the generic carousel call {@link CarouselInteractor#getData} of an interactor to its own typed request.
 */
public final class RequestDispatcher {

    /**
     * The class holds only a static method, so this private constructor stops it from being
     * instantiated.
     */
    private RequestDispatcher() {
    }

    /**
     * The rawtypes and unchecked warnings come from the callback, which is taken as a raw
     * InteractorCallback and passed on to the typed methods.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void dispatch(CarouselInteractor interactor, String url, PostParamsModel params, InteractorCallback callback) {
        // The first matching instanceof wins. The CBCC branch does not use params. An interactor
        // that matches none of the three types is ignored, and its callback is never invoked.
        if (interactor instanceof CBCCCarouselInteractor) {
            ((CBCCCarouselInteractor) interactor).getCBCCdata(url, callback);
        } else if (interactor instanceof TierInfoLoggedInUseCarouselInteractor) {
            ((TierInfoLoggedInUseCarouselInteractor) interactor).getTierInfoData(url, params, callback);
        } else if (interactor instanceof WhatsNewInteractor) {
            ((WhatsNewInteractor) interactor).getWhatsNewData(url, params, callback);
        }
    }
}
