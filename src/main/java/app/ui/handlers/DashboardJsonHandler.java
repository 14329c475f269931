/*
 * Handles the dashboard's JSON HTTP response. On success it reads the "data" object, may switch
 * ads on, and refills the activity's static moreApps and banners lists from the "moreApp" and
 * "bannerAds" arrays, parsing each entry with Gson. It then binds a list adapter and a pager
 * adapter to the activity's views. Any JSONException stops the remaining steps, so the lists can
 * stay cleared or part filled and the adapters unbound. Both failure overloads only log a warning.
 */
package app.ui.handlers;

import android.util.Log;
import android.widget.LinearLayout;

import app.lyrical.adapter.BannerAdapter;
import app.lyrical.adapter.MoreAppAdapter;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.pribelio.videomaker.musicvideovideomaker.Activity.ActivityDashboard;
import com.pribelio.videomaker.musicvideovideomaker.AppAdManager.GoogleWithUnity;
import com.pribelio.videomaker.musicvideovideomaker.Model.BannerAd;
import com.pribelio.videomaker.musicvideovideomaker.Model.MoreAppModel;
import com.pribelio.videomaker.musicvideovideomaker.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

public class DashboardJsonHandler extends JsonHttpResponseHandler {
    public final ActivityDashboard activity;

    public DashboardJsonHandler(ActivityDashboard activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, Header[] headers, JSONObject jSONObject) {
        try {
            // Both lists are cleared first, so a repeated response replaces the entries rather
            // than adding duplicates.
            ActivityDashboard.moreApps.clear();
            ActivityDashboard.banners.clear();
            String str = "version_code";
            JSONObject object = jSONObject.getJSONObject("data");
            // Only the exact string "1" enables ads and loads the native ad; any other value leaves
            // the flag unchanged. A missing key throws and skips all later steps.
            if (object.getString(str).equals("1")) {
                GoogleWithUnity.getInstance().adsEnabled = true;
                LinearLayout nativeAdContainer = (LinearLayout) this.activity.findViewById(R.id.Llnative);
                GoogleWithUnity.getInstance().loadNativeAd(this.activity, nativeAdContainer);
            }
            JSONArray moreAppsData = object.getJSONArray("moreApp");
            // Reuses the status-code parameter i as the loop index, since the code does not need
            // the status after this point.
            for (i = 0; i < moreAppsData.length(); i++) {
                JSONObject databeand1 = moreAppsData.getJSONObject(i);
                String string = databeand1.toString();
                // Each array element is turned back into a JSON string and parsed by Gson into the
                // model class, one new Gson instance per item.
                MoreAppModel moreDataBeans = new Gson().fromJson(string, MoreAppModel.class);
                ActivityDashboard.moreApps.add(moreDataBeans);
            }
            JSONArray bannerAdsData = object.getJSONArray("bannerAds");
            for (i = 0; i < bannerAdsData.length(); i++) {
                JSONObject bannerAdData = bannerAdsData.getJSONObject(i);
                String string = bannerAdData.toString();
                BannerAd bannerAd = new Gson().fromJson(string, BannerAd.class);
                ActivityDashboard.banners.add(bannerAd);
            }
            // Adapters are built only after both lists are filled, so they wrap the complete data
            // of this response.
            MoreAppAdapter moreAppAdapter = new MoreAppAdapter(this.activity, ActivityDashboard.moreApps);
            this.activity.moreAppsList.setAdapter(moreAppAdapter);
            // The banner adapter is stored in the activity's field before it is set on the pager.
            this.activity.bannerAdapter = new BannerAdapter(this.activity, ActivityDashboard.banners, true);
            this.activity.bannerPager.setAdapter(this.activity.bannerAdapter);
        } catch (JSONException xcep) {
            xcep.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String responseString, Throwable throwable) {
        // Neither failure overload updates the UI, so the lists keep whatever state they had
        // before the request.
        Log.w("JsonHttpRH", "onFailure(int, Header[], String, Throwable) was not overriden, but callback was received", throwable);
    }

    @Override
    public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject jSONObject) {
        Log.w("JsonHttpRH", "onFailure(int, Header[], Throwable, JSONObject) was not overriden, but callback was received", throwable);
    }
}
