/*
 * Pulls resultStatus and result out of Alipay's "key={value};key={value}" string. A key is found
 * at the very start of the string or right after a ";". Its value then runs up to the next
 * "};name={" boundary, or, for the last key, up to the final "}". A missing key or an empty input
 * leaves the field null.
 */
package com.welnora.app.alipay;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Alipay's result string: resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    /**
     * The "}" that closes a value is the one followed by ";name={".
     */
    private static final Pattern NEXT_KEY = Pattern.compile("\\};\\w+=\\{");

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        // Empty or null input leaves both fields null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        resultStatus = getValue(rawResult, "resultStatus");
        result = getValue(rawResult, "result");
    }

    private static String getValue(String raw, String key) {
        String prefix = key + "={";
        int start;
        // Matching only at the start or after ";" stops a key from being found inside another
        // key's name or value. Example: for "resultStatus={9000};memo={};result={ok}",
        // resultStatus starts at 14 and the boundary match at 18 gives "9000".
        if (raw.startsWith(prefix)) {
            start = prefix.length();
        } else {
            int i = raw.indexOf(";" + prefix);
            if (i < 0) {
                return null;
            }
            start = i + 1 + prefix.length();
        }
        Matcher m = NEXT_KEY.matcher(raw);
        // find(start) searches from the first character of the value, so an earlier value's
        // boundary is never taken.
        if (m.find(start)) {
            return raw.substring(start, m.start());
        }
        // This is the last key: take up to the final "}", or to the end if no "}" follows the
        // start.
        int close = raw.lastIndexOf('}');
        return close >= start ? raw.substring(start, close) : raw.substring(start);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
