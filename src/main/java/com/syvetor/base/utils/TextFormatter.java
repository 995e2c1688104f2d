/*
 * Static helpers that reflow text for a TextView, turn numeric strings and doubles into short
 * display strings, and build styled char sequences. wrapText first runs the input through
 * stripText, then measures it with the view's Paint and inserts line breaks one character at a
 * time. The amount formatters, matchesPattern, formatDoubleTrimZero and stripText take their
 * format strings and regexes from StringDecoder on each call. The class has no fields, so the
 * methods keep no state between calls and can be called in any order.
 */
package com.syvetor.base.utils;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatter {
    /**
     * 包装文字，换行
     */
    public static void setWrappedText(TextView tv, String old) {
        // Passing width 0 makes wrapText work out the wrap width from the view itself.
        wrapText(tv, old, 0);
    }
    /**
     * Width is in pixels as measured by the view's Paint. A positive width is used as given, while
     * 0 makes the view measure old without constraints and subtract its horizontal padding. If the
     * resulting width is not positive, old is shown unwrapped and unstripped.
     */
    public static void wrapText(TextView tv,String old, int width){
        // Wrapping works on the stripped text, but the width measurement and the early fallback
        // both use the original string.
        String text = stripText(old);
        int w = 0;
        Paint paint = tv.getPaint();
        if (width == 0) {
            tv.setText(old);
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            tv.measure(spec, spec);
            int measuredWidth = tv.getMeasuredWidth();
            w = measuredWidth - tv.getPaddingLeft() - tv.getPaddingRight();
        }
        else {
            w = width;
        }
        if (w <= 0) {
            tv.setText(old);
            return;
        }
        // Carriage returns are dropped so CRLF input splits like LF input. split discards trailing
        // empty strings, so a final newline does not add an extra empty line here.
        String[] lines = text.replaceAll("\r", "").split("\n");
        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            float lineWidth = 0.0f;
            if (paint.measureText(line) <= w) {
                sb.append(line);
            }
            else {
                for (int n = 0; n != line.length(); ++n) {
                    final char ch = line.charAt(n);
                    lineWidth += paint.measureText(String.valueOf(ch));
                    // A char goes on the current line if it still fits, or if the line is empty
                    // (start of output or just after a newline), so a glyph wider than w still
                    // gets its own line instead of looping forever. Example with w = 100 and
                    // 30-pixel glyphs: three glyphs sum to 90 and the fourth brings the total to
                    // 120, so a break goes in before it.
                    if (lineWidth <= w || sb.length() == 0 || sb.charAt(sb.length() - 1) == '\n') {
                        sb.append(ch);
                    }
                    else {
                        sb.append("\n");
                        lineWidth = 0.0f;
                        // Stepping n back re-measures the same char on the fresh line, with
                        // lineWidth starting again from 0.
                        --n;
                    }
                }
            }
            sb.append("\n");
        }
        // Every line got a trailing newline, and the last one is removed unless the stripped text
        // itself ended in a newline. Empty text gives a single newline here, which is removed,
        // leaving an empty result.
        if (!text.endsWith("\n")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        tv.setText(sb.toString());
    }






    /**
     * 成交金额转换
     *
     * @param sellAmounts
     */
    public static String formatSellAmount(String sellAmounts) {
        // At or above 1,000,000 the value is divided by a million, and at or above 10,000 by ten
        // thousand; either way the quotient is passed as a double to a decoded format string, e.g.
        // "25000" formats 2.5. Smaller values, including negatives, come back as the original
        // string. A null, non-numeric or out-of-int-range input is caught and yields an empty
        // string.
        try {
            int sellAmountInt = Integer.parseInt(sellAmounts);
            if (sellAmountInt >= 1000000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        sellAmountInt / 1000000.0);
            } else if (sellAmountInt >= 10000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        sellAmountInt / 10000.0);
            } else {
                return sellAmounts;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same as formatSellAmount with only the ten-thousand tier, so 3,000,000 formats 300.0 rather
     * than being divided by a million.
     */
    public static String formatWanAmount(String sellAmounts) {
        try {
            int sellAmountInt = Integer.parseInt(sellAmounts);
            if (sellAmountInt >= 10000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        sellAmountInt / 10000.0);
            } else {
                return sellAmounts;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * The decoded regex is compiled on every call and must match the whole string, not just part
     * of it.
     */
    public static boolean matchesPattern(String str) {
        Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher m = p.matcher(str);

        return m.matches();
    }


    /**
     * Going through Double.toString keeps the decimal digits as printed, so 2.675 rounds half up
     * to 2.68 instead of the 2.67 that the double's exact binary value would give. The rounded
     * double is then handed to formatDoubleTrimZero.
     */
    public static CharSequence formatMoney(double money){
        return formatDoubleTrimZero(new BigDecimal(Double.toString(money)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * Negative values and NaN fail the > 0 test and are shown as 0.
     */
    public static CharSequence formatMoneyNonNegative(double money) {
        double moneyValue = money > 0 ? money : 0;
        return formatDoubleTrimZero(new BigDecimal(Double.toString(moneyValue)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * When String.valueOf ends in the decoded suffix, the text is replaced by the (int) cast of
     * the value, which drops the fraction by truncating toward zero.
     */
    public static String formatDoubleTrimZero(double srcValue) {
        String result = String.valueOf(srcValue);
        if (result.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = String.valueOf((int)srcValue);
        }
        return result;
    }

    /**
     * Four regex replacements run in sequence, each on the previous result, with both regex and
     * replacement decoded at call time. A final decoded pattern is then removed entirely and the
     * ends are trimmed. Because replaceAll is used, the first argument of each step is a regex and
     * the replacement treats $ and backslash specially.
     */
    public static String stripText(String text) {
        text = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Pattern ReplaceAll = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher mtReplaceAll = ReplaceAll.matcher(text);
        text = mtReplaceAll.replaceAll("").trim();
        return text;
    }

    /**
     * 字符串前后两部分分别着色
     */
    public static SpannableStringBuilder colorSplit(CharSequence text, int position, int splitColor, int otherColor) {
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text);
        // Texts of 0 or 1 characters are returned without spans. position must lie between 0 and
        // the text length. Characters before it get splitColor and the rest get otherColor, e.g.
        // "12.5" with position 2 colours "12" and ".5" differently.
        if (text.length() > 1) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(splitColor);
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(otherColor);
            builder.setSpan(foregroundColorSpan, 0, position, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(foregroundColorSpan2, position, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * The int given to AbsoluteSizeSpan is a size in pixels. Empty or single-character text is
     * left unstyled.
     */
    public static SpannableStringBuilder sizeSpan(CharSequence text, int fontSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(text));
        if (builder.length() > 1) {
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(fontSize);
            builder.setSpan(absoluteSizeSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }


    /**
     * 字符串中一部分字体大小变一变
     */
    public static SpannableStringBuilder sizeSplit(CharSequence startText, int startFontSize, CharSequence middleText, int middleFontSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(startText)).append(SpannableString.valueOf(middleText));
        // startFontSize covers exactly startText and middleFontSize covers everything appended
        // after it. An empty middleText gets a zero-length span.
        if (builder.length() > 1) {
            AbsoluteSizeSpan startAbsoluteSizeSpan = new AbsoluteSizeSpan(startFontSize);
            AbsoluteSizeSpan middleAbsoluteSizeSpan = new AbsoluteSizeSpan(middleFontSize);
            builder.setSpan(startAbsoluteSizeSpan, 0, startText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(middleAbsoluteSizeSpan, startText.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static CharSequence appendStrikethrough(CharSequence left, CharSequence strikethrough) {
        // String concatenation calls toString on both parts, so any spans already on left or
        // strikethrough are lost. The strike then covers only the characters after left's length.
        CharSequence combime = "" + left + strikethrough;
        if (combime.length() > 1) {
            SpannableString spannableString = new SpannableString(combime);
            spannableString.setSpan(new StrikethroughSpan(), left.length(), combime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        return combime;
    }
}
