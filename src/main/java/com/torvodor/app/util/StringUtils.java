/*
 * Formats and validates user-facing strings: email checks, locale-aware decimal parsing, digit
 * bolding, an hours-and-minutes duration and a ready time. formatTimeReady chooses 24-hour or
 * 12-hour output from the device setting. The 12-hour path places and shrinks the AM/PM marker
 * according to the locale's short time pattern.
 */
package com.torvodor.app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Patterns;

import com.torvodor.app.R;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmailValid(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email.toString().trim()).matches();
    }

    public static boolean isEmailInvalid(CharSequence email) {
        return !isEmailValid(email);
    }

    public static Double parseDecimal(String value) {
        // Uses the default locale's number format, so the accepted separators follow the device
        // locale.
        NumberFormat format = NumberFormat.getInstance();

        ParsePosition position = new ParsePosition(0);
        Number number = format.parse(value, position);

        // Partial parses are rejected: for "12.5kg" the parser stops at index 4, which differs
        // from the length 6, so null is returned. An empty string yields no number and also
        // returns null.
        if (number == null || position.getIndex() != value.length()) {
            return null;
        }

        return number.doubleValue();
    }

    public static SpannableString boldDigits(String source) {
        Matcher matcher = Pattern.compile("\\d").matcher(source);
        SpannableString spannable = new SpannableString(source);
        // Each digit is matched on its own, so "A12" receives two separate bold spans, [1,2) and
        // [2,3).
        while (matcher.find()) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD),
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannable;
    }

    private static SpannableString formatTimeReadyNon24(Date readyDate) {

        SpannableString completeString = new SpannableString("");

        DateFormat hrMinDf = new SimpleDateFormat("h:mm", Locale.getDefault());

        DateFormat timePatternDf = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT, Locale.getDefault());
        DateFormat amOrPmDf = new SimpleDateFormat("a", Locale.getDefault());

        // Marker placement follows the locale's short time pattern. "a" first gives "PM 3:05"; "a"
        // last or any other pattern gives "3:05 pm" with the marker at half size.
        String pattern = ((SimpleDateFormat) timePatternDf).toLocalizedPattern();
        if (pattern.startsWith("a")) {

            String amOrPm = amOrPmDf.format(readyDate);

            completeString = new SpannableString(amOrPm + " " + hrMinDf.format(readyDate));

            // The marker text itself is compiled as the pattern, and every match in the combined
            // string gets a half-size span.
            Matcher matcher = Pattern.compile(amOrPm).matcher(completeString);
            while (matcher.find()) {
                completeString.setSpan(new RelativeSizeSpan(0.50f), matcher.start(), matcher.end(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

        }

        // A pattern that both starts and ends with "a" enters both branches, and this second one
        // replaces the result with the lowercase, marker-last form.
        if (!pattern.startsWith("a") || pattern.endsWith("a")) {
            String amOrPm = amOrPmDf.format(readyDate).toLowerCase();
            completeString = new SpannableString(hrMinDf.format(readyDate) + " " + amOrPm);

            Matcher matcher = Pattern.compile(amOrPm).matcher(completeString);
            while (matcher.find()) {
                completeString.setSpan(new RelativeSizeSpan(0.50f), matcher.start(), matcher.end(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        return completeString;

    }

    public static String localizedDurationFromMilliseconds(long durationMilliseconds, Context context) {

        String minsHrs = "";

        // Integer division truncates and then one minute is always added: 0 ms and 59,999 ms both
        // give 1 min, while 60,000 ms gives 2 min.
        long durationMinutes = durationMilliseconds / 60000 + 1;

        // Hours appear only above 60 minutes. For example, 3,540,000 ms becomes 60 and is shown as
        // minutes alone, while 3,600,000 ms becomes 61, giving 1 hr and 1 min.
        if (durationMinutes > 60) {
            long durationHrs = durationMinutes / 60;
            minsHrs += context.getResources().getQuantityString(R.plurals.abbrevDurationHrs, (int) durationHrs, durationHrs) + " ";
            durationMinutes -= durationHrs*60;
        }
        minsHrs += context.getResources().getQuantityString(R.plurals.abbrevDurationMins, (int) durationMinutes, durationMinutes);

        return minsHrs;
    }

    public static SpannableString formatTimeReady(Date readyDate, Context context) {
        SpannableString ret;

        // Follows the device's 24-hour setting, not the locale default.
        if (android.text.format.DateFormat.is24HourFormat(context)) {
            DateFormat hrMinDf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            ret = new SpannableString(hrMinDf.format(readyDate));
        } else {
            ret = formatTimeReadyNon24(readyDate);
        }

        return ret;
    }
}
