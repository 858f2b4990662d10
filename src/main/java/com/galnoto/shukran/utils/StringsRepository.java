/*
 * Keeps one shared instance holding string overrides keyed by resource entry name and a map of
 * per-country flags; the static lookups check these maps first and fall back to the app's bundled
 * resources. Override values that name two-letter country codes become "true" or "false" depending
 * on whether the country from ConfigurationManager is among them. The setters swap in new maps and
 * the clear methods empty them, so lookups follow whatever was set last.
 */
package com.galnoto.shukran.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StringsRepository {

    private static StringsRepository mStringRepository;
    private Map<String,String> mStringsCollectionMap = new HashMap<>();
    private Map<String,Boolean> cbccEnabledCountryMap = new HashMap<>();
    private StringsRepository(){}

    /**
     * Yields FALSE when context is null or the code has no entry; only a stored TRUE gives TRUE.
     */
    public static Boolean getCBCCEnabledCountry(String countryCode, Context context){
        Boolean result = Boolean.FALSE;
        if(null != context && null != StringsRepository.getInstance().cbccEnabledCountryMap){
            // countries missing from the map are not enabled
            result = Boolean.TRUE.equals(StringsRepository.getInstance().cbccEnabledCountryMap.get(countryCode));
        }
        return result;
    }

    public static StringsRepository getInstance(){
        if(mStringRepository == null){
            synchronized (StringsRepository.class){
                mStringRepository = new StringsRepository();
            }
        }
        return mStringRepository;
    }

    /**
     * Temporarily sets the shared Configuration to the given locale so the plural form follows it,
     * then restores the previous locale; the count is prefixed, so 3 with a plural "items" gives
     * "3 items".
     */
    public static String getQuantityString(Context context, Locale locale, int id, int itemCount, Object... args) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale previousLocale = configuration.locale;
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, null);
        String resultText = itemCount + " " + resources.getQuantityString(id, itemCount, args);
        configuration.setLocale(previousLocale);
        resources.updateConfiguration(configuration, null);
        return resultText;
    }

    public static String getString(int id, Context context){
        if(context == null){
            return null;
        }
        String resultValue;
        Resources resource = context.getResources();
        String key = resource.getResourceEntryName(id);
        String value = StringsRepository.getInstance().mStringsCollectionMap.get(key);
        resultValue = value;
        if (resultValue != null) {
            // Only values containing a comma or equal to the country code, ignoring case, are read
            // as country lists; other values pass through unchanged.
            if (value.contains(",") || value.equalsIgnoreCase(ConfigurationManager.getInstance().getCountryISO())) {
                // With country "GB", "US,GB" yields "true" and "US,FR" yields "false"; a single
                // code like "gb" fails this pattern and is handled by the next branch.
                if (value.matches("[A-Z]{2}(,\\s*[A-Z]{2})+")) {
                    List<String> items = Arrays.asList(value.split(","));
                    resultValue = String.valueOf(items.contains(ConfigurationManager.getInstance().getCountryISO()));
                } else if (value.equalsIgnoreCase(ConfigurationManager.getInstance().getCountryISO())) {
                    resultValue = "true";
                }
            }
        }
        // No override was found, so the bundled resource string is used.
        if (resultValue == null){
            resultValue = context.getString(id);
        }
        return resultValue;
    }

    public static String getString(int id, Context context, Object... args){
        if(context == null){
            return null;
        }
        Resources resource = context.getResources();
        String key = resource.getResourceEntryName(id);
        String value = StringsRepository.getInstance().mStringsCollectionMap.get(key);
        // A missing or empty override falls back to the bundled string before formatting.
        if(TextUtils.isEmpty(value)){
            value = context.getString(id);
        }
        Formatter formatter = new Formatter();
        return formatter.format(value, args).toString();
    }

    /**
     * Stores the given map itself, so clearing the repository also empties the caller's map.
     */
    public void setMappedStrings(Map map){
        this.mStringsCollectionMap = map;

    }
    public void setCBCCEnabledCountryList(Map map){
        this.cbccEnabledCountryMap= map;
    }

    public void clearStringsRepo(){
        this.mStringsCollectionMap.clear();
    }

    public void clearCBCCEnabledCountryList(){
        this.cbccEnabledCountryMap.clear();
    }

}
