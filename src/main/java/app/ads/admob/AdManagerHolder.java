/*
 * Holds one static, publicly settable instance reference, null until assigned.
 */
package app.ads.admob;

public class AdManagerHolder {

    public static AdManagerHolder instance;
}
