/*
 * Handles the Retrofit login result for the splash screen. A successful response stores the access
 * token and five base values through AuthUtils, then opens the dashboard and finishes the splash
 * activity. An error status or a network failure shows a short toast instead.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.pribelio.videomaker.musicvideovideomaker.Activity.ActivityDashboard;
import com.pribelio.videomaker.musicvideovideomaker.Activity.LySplashActivity;
import com.pribelio.videomaker.musicvideovideomaker.Retrofit.LoginModel;
import com.pribelio.videomaker.musicvideovideomaker.download.Utils;

import app.prefs.core.util.AuthUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCallback implements Callback<LoginModel> {
    public final LySplashActivity activity;

    public LoginCallback(LySplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
        // isSuccessful means an HTTP 2xx status; the body is then read through repeated body()
        // calls and is assumed non-null.
        if (response.isSuccessful()) {
            String tokentype = response.body().getTokenType();
            String AccessToken = response.body().getAccessToken();
            // Stored as type and token joined by one space, e.g. "Bearer" and "abc" become "Bearer
            // abc".
            AuthUtils.putString(Utils.accessTokenKey, tokentype + " " + AccessToken);
            AuthUtils.putString(Utils.baseKey, response.body().getMainBaseAds());
            AuthUtils.putString(Utils.uploadImageKey, response.body().getBase01());
            AuthUtils.putString(Utils.categoryImageKey, response.body().getBase02());
            AuthUtils.putString(Utils.videoImageKey, response.body().getBase03());
            AuthUtils.putString(Utils.adsImageKey, response.body().getBase04());
            // All values are written before the dashboard starts; a failure to start it is only
            // printed and leaves the splash open.
            try {
                this.activity.startActivity(new Intent(activity, ActivityDashboard.class));
                this.activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.activity.getApplicationContext(), "Something Went Wrong.", 0).show();
        }
    }

    @Override
    public void onFailure(Call<LoginModel> call, Throwable throwable) {
        Toast.makeText(this.activity.getApplicationContext(), throwable.getMessage(), 0).show();
    }
}
