package com.branelio.blsdk.BLUtil;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import com.branelio.blsdk.BLConfig.BLConfig;
import com.branelio.blsdk.BLCore.BLCore;
import com.branelio.blsdk.BLMacros.BLMacros;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/** BLUtil Class
 *
 */
public class BLUtil {

    /**
     * Created eagerly when the class loads, so sharedManager() never returns null and needs no
     * locking.
     */
    private static BLUtil sharedManager = new BLUtil();
    private String libraryVersionName = "1.3.5";


    private BLUtil() {
    }

    /** sharedManager()
     * Allow access to retrieve the singleton instance of the class
     * @return an instance of BLUtil
     */
    public static BLUtil sharedManager() {
        return sharedManager;
    }

    /** applicationName()
     * Retrieves application name
     * @param context retrieves application context
     * @return string of application name
     */
    public String applicationName(WeakReference<Context> context) {
        // The weak reference is dereferenced directly, so the caller must keep the Context alive
        // for the duration of the call.
        final PackageManager pm = context.get().getPackageManager();
        ApplicationInfo ai;
        try {
            ai = pm.getApplicationInfo(packageName(context), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            ai = null;
        }
        // If the package cannot be found, this returns the literal "(unknown)" rather than null or
        // an empty string.
        return (String) (ai != null ? pm.getApplicationLabel(ai) : "(unknown)");
    }

    /** applicationVersion()
     * Retrieves application version
     * @param context retrieves application context
     * @return a string of the application version
     */
    public String applicationVersion(WeakReference<Context> context) {
        final PackageManager pm = context.get().getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName(context), 0);
            // Returns the integer versionCode as text, e.g. 42 becomes "42". For the versionName
            // string, see platformAppVersion. A missing package gives an empty string here.
            return String.format("%s", packageInfo.versionCode);
        } catch (final PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** cacheBuster()
     * Retrieves unique cache buster
     * @return a string of random number
     */
    public String cacheBuster() {
        Random r = new Random();
        // nextInt covers the full int range, so the value may be negative, e.g. "-1873420981".
        // Separate calls are not guaranteed to differ.
        int randomNumber = r.nextInt();
        return String.format("%s", Integer.toString(randomNumber));
    }

    /** carrier()
     * Retrieves carrier's name
     * @param context retrieves application context
     * @return a string of carrier's name
     */
    public String carrier(WeakReference<Context> context)
    {
        TelephonyManager telephonyManager = ((TelephonyManager) context.get().getSystemService(Context.TELEPHONY_SERVICE));
        String carrierName = telephonyManager.getSimOperatorName();
        String tmpNetworkOperator = telephonyManager.getNetworkOperatorName();
        // The SIM operator name takes priority over the network operator name. Null is returned
        // only when both are empty.
        if (carrierName.length() > 0)
        {
            return carrierName;
        }
        else if (tmpNetworkOperator.length() > 0)
        {
            return tmpNetworkOperator;
        }
        else
        {
            return null;
        }
    }

    /** clientHeight()
     * Retrieves application height
     * @param context retrieves application context
     * @return an int of the app height
     */
    public int clientHeight(WeakReference<Context> context)
    {
        // This is the pixel size of the whole display from DisplayMetrics, not the size of any
        // view.
        DisplayMetrics metrics = context.get().getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** clientOffestTimeZone()
     * Retrieves application time zone offset
     * @return an int of the zone offset
     */
    public int clientOffestTimeZone() {
                // Minutes from UTC, including daylight saving when it is in effect now. For
                // example, a raw offset of -18,000,000 ms plus 3,600,000 ms DST gives -14,400,000
                // ms, which is -240 minutes.
                return (int) TimeUnit.MILLISECONDS.toMinutes(new GregorianCalendar().getTimeZone()
                .getRawOffset()
                +
                (new GregorianCalendar().getTimeZone().inDaylightTime(new Date()) ?
                        new GregorianCalendar().getTimeZone().getDSTSavings() : 0));
    }

    /** clientWidth()
     * Retrieves application width
     * @param context retrieves application context
     * @return an int of the app width
     */
    public int clientWidth(WeakReference<Context> context)
    {
        DisplayMetrics metrics = context.get().getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /** connectionType()
     * Retrieves users connection type
     * @param context retrieves application context
     * @return a string of connection type
     */
    public String connectionType(WeakReference<Context> context) {
        // Returns null when there is no connection, so callers must handle null.
        if(Connectivity.isConnected(context)){
            return Connectivity.getNetworkType(context.get());
        }

        return null;
    }

    /** convertObjectToJson()
     * Converts objects to a json string
     * @param object retrieves object to convert
     * @return a string
     */
    public String convertObjectToJson(Object object)
    {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /** developerID()
     * Retrieves developer id from config url
     * @return a string of developer id
     */
    public String developerID()
    {
        String configURL = BLConfig.sharedManager().getManifestURL();
        // The "id" query parameter is preferred, e.g. ".../config?id=abc" gives "abc".
        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer( configURL );
        String value = sanitizer.getValue("id");
        if (value == null)
        {
            // Fallback for path-style URLs: everything after the first "/config" with slashes
            // removed, e.g. ".../config/123/" gives "123". If "/config" is absent, substringAfter
            // returns an empty result.
            String developerIDExtraction = StringUtils.substringAfter(configURL, "/config");
            value = developerIDExtraction.replaceAll("/", "");
        }
        return value;
    }

    /** deviceVersion()
     * Retrieves Os version
     * @return a string of os version
     */
    public String deviceVersion()
    {
        return Integer.toString(Build.VERSION.SDK_INT);
    }


    /** encodeURL()
     * Converts key and values to be used in a url
     * @param url string url to append the key values too
     * @param params hash map of the key values to append
     * @return a string of the new encoded url
     */
    public String encodeURL(String url, HashMap<String, String> params)
    {
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();

        // Order follows the HashMap, so the parameter order in the URL is not fixed.
        // appendQueryParameter encodes each key and value.
        for (String key : params.keySet()) {
            builder.appendQueryParameter(key, params.get(key));
        }

        return builder.build().toString();
    }

    /** extractConfigNumber()
     * Extracts config number
     * @param configID string of the config number in the url
     * @return the config number, or -1 if it is not a number
     */
    public int extractConfigNumber(String configID)
    {
        // Only the last path segment is parsed, e.g. "configs/42" gives 42. split drops trailing
        // empty pieces, so "42/" also gives 42. Input that is not a number, such as "abc", gives
        // -1.
        configID = configID.trim();
        String configIDToReturn;

        if(configID.contains("/")) {
            String[] splitStr = configID.split("/");
            configIDToReturn = splitStr[splitStr.length -1];
        }
        else {
            configIDToReturn = configID;
        }

        try {
            return Integer.parseInt(configIDToReturn);
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
            return -1;
        }
    }

    /** generateUUID()
     * generates a unique uuid string
     * @return a string of a random uuid
     */
    public String generateUUID()
    {
        // Returns the upper-case form. uuidString returns the lower-case form.
        return UUID.randomUUID().toString().toUpperCase();
    }

    /** getMap()
     * Converts an object to a hash map
     * @return a map of the object's declared field names to their values
     */
    public Map<String, Object> getMap(Object object)
    {
        Map<String, Object> result = new HashMap<String, Object>();
        Class<?> objectClass = object.getClass();
        // getDeclaredFields covers only the runtime class itself, including its static fields but
        // not inherited ones. An access failure stops the loop and returns the entries collected
        // so far.
        Field[] fields = objectClass.getDeclaredFields();
        try
        {
            for (Field f : fields)
            {
                f.setAccessible(true);
                result.put(f.getName(), f.get(object));
            }
        }
        catch (IllegalAccessException ex)
        {
        }
        return result;
    }

    /** isTV()
     * Checks to see if user is viewing ad on tv
     * @return a boolean if the platform is a tv
     */
    public boolean isTV()
    {
        // The device is identified only by a case-sensitive substring of the model name.
        if  (Build.MODEL.contains("AFT")) {
            return true;
        }
        else {
            return false;
        }
    }

    /** isValidURL()
     * Checks to see if url is valid
     * @param url string of url to be checked
     * @return a boolean if the url is valid
     */
    public boolean isValidURL(String url) {
        // The platform WEB_URL pattern must match the whole string, not just a part of it.
        return android.util.Patterns.WEB_URL.matcher(url).matches();
    }

    /** language()
     * Retrieves the language
     */
    public String language()
    {
        // Only the language code is returned, e.g. "en" for an English US locale; the country is
        // dropped.
        Locale locale = Locale.getDefault();

        return locale.getLanguage();
    }

    public String libraryVersion()
    {
        return libraryVersionName;
    }

    /** logDictionaryAsJsonOutput()
     * Logs a dictionary to json format
     */
    public void logDictionaryAsJsonOutput(HashMap<String, String> data)
    {
        Gson gson = new Gson();
        String logOutput = gson.toJson(data);
    }

    /** manufacturer()
     * Retrieves manufacturer of device
     * @return a string of the manuf
     */
    public String manufacturer()
    {
        return  Build.MANUFACTURER;
    }

    /** model()
     * Retrieves the manufacturer model
     * @return a string of the manuf model
     */
    public String model()
    {
        return  Build.MODEL;
    }

    /** packageName()
     * Retrieves package name of the current app
     * @return a string of the package name
     */
    public String packageName(WeakReference<Context> context)
    {
        return  context.get().getPackageName();
    }

    /** platformAppIdentifer()
     * Retrieves sdk package identifer
     * @param context application context
     * @return string with the package identifer
     */
    public String platformAppIdentifer(WeakReference<Context> context)
    {
        return context.get().getPackageName();
    }

    /** platformAppVersion()
     * Retrieves app version
     * @param context application context
     * @return string with the app version
     */
    public String platformAppVersion(WeakReference<Context> context)
    {
        String appVersion;
        try {
            // Returns versionName, e.g. "2.1.0". Any failure, including a cleared context
            // reference, yields null.
            appVersion = context.get().getPackageManager().getPackageInfo(context.get().getPackageName(), 0).versionName;
        } catch (Exception e)
        {
            appVersion = null;
        }
        return appVersion;
    }

    /** platformName()
     * @return string with platform name
     */
    public String platformName()
    {
        return "android";
    }

    /** removeSpecialCharacters()
     * @return string with all of the whitespace removed
     */
    public String removeSpecialCharacters(String element)
    {
        // Removes whitespace only (spaces, tabs, newlines), e.g. "a b\tc" becomes "abc". All other
        // characters are kept.
        return element.replaceAll("\\s+", "");
    }

    /** replaceMacros()
     * replaces all of the macros in the json
     * @param json the json object to check
     * @return json object with all of the macros replaced
     */
    public JSONObject replaceMacros(JSONObject json, JSONObject overrides, String ltsMacro)
    {
        // Builds a new object and leaves the input unchanged. The checks run in a fixed order:
        // nested object, then override, then %macro%, then raw value.
        JSONObject newJSONObject = new JSONObject();

        if (json.names() == null) {
            return newJSONObject;
        }
        for (int i = 0; i < json.names().length(); i++) {
            try {
                String name = json.names().getString(i);

                String itemToReplace = json.get(json.names().getString(i)).toString();

                Object item;

                // If item presents a replaceable macros itself (LTS)
                if (itemToReplace.startsWith("{") && itemToReplace.endsWith("}")) {
                    JSONObject macroObject = json.getJSONObject(json.names().getString(i));
                    if (macroObject.has(ltsMacro))
                    {
                        item = macroObject.getString(ltsMacro);
                    }
                    else
                        item = null;
                }
                // If item is an explicit value provided in the override
                else if (overrides.has(name)){
                    // An override wins even when the original value contains a % macro.
                    item = overrides.getString(name);
                }
                // If item present macro contained within a string (e.g.: %game_id%)
                else if (itemToReplace.contains("%")){
                    item = BLMacros.sharedManager().getMacroItem(itemToReplace);
                }
                // If item represents a raw value
                else {
                    item = json.get(json.names().getString(i));
                }

                // An exception affects only this key, which is skipped. The remaining keys are
                // still copied.
                newJSONObject.put(name, item);
            }
            catch(Exception e)
            {
            }
        }
        return newJSONObject;
    }

    /** retrieveFileContents()
     * retrieves the contents of a file
     * @param assetManager used to access assets
     * @param fileContainingReplacements filename of the asset to read
     * @return string with the contents of the file
     */
    public String retrieveFileContents(AssetManager assetManager, String fileContainingReplacements) {
        InputStream is = null;
        BufferedReader bufferedReader = null;
        String contents = "";
        try{

            is = assetManager.open(fileContainingReplacements);
            bufferedReader = new BufferedReader(new InputStreamReader(is));

            // The first line is taken without a leading newline, and later lines are joined with
            // '\n', so a final newline is lost. An empty asset yields null; an asset that cannot
            // be opened yields the empty initial value.
            contents = bufferedReader.readLine();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                contents += '\n' + line;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                }
            }

            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                }
            }
        }

        return contents;
    }

    /** screenDPI()
     * @return string with the screen dpi
     */
    public String screenDPI()
    {
        // Uses the context held by BLCore rather than a parameter.
        DisplayMetrics metrics = BLCore.sharedManager().retrieveApplicationContext().get().getResources().getDisplayMetrics();
        // densityDpi as text, e.g. "320".
        return String.format("%s", metrics.densityDpi);
    }

    /** screenResolution()
     * @return string with the screen resolution
     */
    public String screenResolution()
    {
        // Returns "width,height" in pixels, e.g. "1920,1080".
        return String.format("%s,%s", clientWidth(BLCore.sharedManager().retrieveApplicationContext()),clientHeight(BLCore.sharedManager().retrieveApplicationContext()));
    }

    /** systemVersion()
     * @return string with the os version
     */
    public String systemVersion()
    {
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    /** timestamp()
     * @return long with the current time in milliseconds
     */
    public long timestamp()
    {
        // Milliseconds since the Unix epoch.
        return new Date().getTime();
    }

    /** trackFlag()
     * @return stubbed out method
     */
    public boolean trackFlag()
    {
        return false;
    }

    /** userAgent()
     * @param context application context
     * @return string with the user agent
     */
    public String userAgent(Context context)
    {
        // Builds a new WebView on every call, which Android allows only on the UI thread.
        return new WebView(context).getSettings().getUserAgentString();
    }

    /** uuidString()
     * generates a uuid for the string
     */
    public String uuidString()
    {
        return UUID.randomUUID().toString();
    }
}
