// Stand-in for the Branch SDK (io.branch.sdk.android:library is served, but it can't start without the app's
// Branch key and Branch's servers, neither of which can be had here). The session is resolved on the device:
// a Branch link carries its data as query parameters (as Branch long links do), any other link is handed on as
// "+non_branch_link", as Branch does for links that aren't its own.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Branch {
    private static Branch instance;

    public String identity;
    public final List<String> loggedEvents = new ArrayList<>();
    private boolean firstSession = true;

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public static Branch getInstance() {
        return instance;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder();
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static class InitSessionBuilder {
        private BranchReferralInitListener callback;
        private Uri data;

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        public void init() {
            JSONObject params = new JSONObject();
            try {
                params.put("+is_first_session", instance.firstSession);
                boolean branchLink = data != null && data.getHost() != null && data.getHost().endsWith(".app.link");
                params.put("+clicked_branch_link", branchLink);
                if (branchLink) {
                    for (String key : data.getQueryParameterNames()) {
                        params.put(key, data.getQueryParameter(key));
                    }
                } else if (data != null) {
                    params.put("+non_branch_link", data.toString());
                }
            } catch (JSONException e) {
                callback.onInitFinished(null, new BranchError(e.getMessage()));
                return;
            }
            instance.firstSession = false;
            callback.onInitFinished(params, null);
        }
    }
}
