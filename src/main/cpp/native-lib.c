/*
 * native-lib: the app's JNI library. Every value comes from a setting, an environment variable
 * with a default that points at this machine's server stand-in (stubs/server). No value of the
 * original app is kept here.
 *
 *   LYRICAL_SERVER      base address of the server stand-in   (default http://127.0.0.1:8089/)
 *   LYRICAL_APP_ID      app id sent with every request         (default 1)
 *   LYRICAL_SECRET_KEY  key sent by the login                  (default standin-secret)
 *   LYRICAL_SHORT_VIDEO_KEY  key sent by the short-video feed  (default standin-short-video)
 *   LYRICAL_AD_UNIT     prefix of the nine ad unit names       (default standin)
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static const char *setting(const char *name, const char *fallback) {
    const char *value = getenv(name);
    return value != NULL && value[0] != '\0' ? value : fallback;
}

static jstring server_path(JNIEnv *env, const char *path) {
    char buf[1024];
    const char *server = setting("LYRICAL_SERVER", "http://127.0.0.1:8089/");
    size_t n = 0;
    while (server[n] != '\0') n++;
    snprintf(buf, sizeof buf, "%s%s%s", server, n > 0 && server[n - 1] == '/' ? "" : "/", path);
    return (*env)->NewStringUTF(env, buf);
}

static jstring ad_unit(JNIEnv *env, const char *kind) {
    char buf[256];
    snprintf(buf, sizeof buf, "%s-%s", setting("LYRICAL_AD_UNIT", "standin"), kind);
    return (*env)->NewStringUTF(env, buf);
}

#define PKG(name) Java_com_pribelio_videomaker_musicvideovideomaker_##name

JNIEXPORT jstring JNICALL PKG(LyricalApp_domain)(JNIEnv *env, jclass cls) { return server_path(env, "api/"); }
JNIEXPORT jstring JNICALL PKG(download_Utils_getImagevideourl)(JNIEnv *env, jclass cls) { return server_path(env, "media/"); }
JNIEXPORT jstring JNICALL PKG(download_Utils_getSecretKey)(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, setting("LYRICAL_SECRET_KEY", "standin-secret"));
}
JNIEXPORT jstring JNICALL PKG(download_Utils_getAppId)(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, setting("LYRICAL_APP_ID", "1"));
}
JNIEXPORT jstring JNICALL PKG(download_Constant_getshortvideo)(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, setting("LYRICAL_SHORT_VIDEO_KEY", "standin-short-video"));
}

#define AD(method, kind) \
    JNIEXPORT jstring JNICALL PKG(AppAdManager_GoogleWithUnity_##method)(JNIEnv *env, jobject self) { return ad_unit(env, kind); }
AD(banner1, "banner-1") AD(banner2, "banner-2") AD(banner3, "banner-3")
AD(interstial1, "interstitial-1") AD(interstial2, "interstitial-2") AD(interstial3, "interstitial-3")
AD(native1, "native-1") AD(native2, "native-2") AD(native3, "native-3")
