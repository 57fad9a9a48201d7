/*
 * Converts between millisecond or second timestamps and date strings, and checks phone numbers,
 * plate numbers, month lengths and date order. Each method builds its own SimpleDateFormat, so no
 * formatter state is shared between calls. Formatting and parsing use the device's default time
 * zone and locale.
 */
package com.welnora.app.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * 装配时间转换字符
     * @param time
     * @return
     */
    public static String parseDate2Str(long time){
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date=new Date(time);
        return dateFormat.format(date);
    }

    /**
     * 装配时间转换秒数
     * @param dateStr
     * @return
     */
    public static long parseDate2Second(String dateStr){
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Stays 0 when the text does not match yyyy-MM-dd HH:mm:ss, so a caller cannot tell a
        // parse failure from the epoch.
        long second = 0;
        try {
            Date date = dateFormat.parse(dateStr);
            // Integer division by 1000 drops any fraction of a second; for example, 1500 ms
            // becomes 1.
            second = date.getTime()/1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return second;
    }

    /**
     * 装配时间转换字符
     * @param time
     * @return
     */
    public static String parseDate2StrDay(long time){
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
        Date date=new Date(time);
        return dateFormat.format(date);
    }

    /**
     * 装配时间转换字符
     * @param time
     * @return
     */
    public static String parseDate3StrDay(long time){
        // Only the year field of the timestamp is kept.
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy");
        Date date=new Date(time);
        return dateFormat.format(date);
    }

    /**
     * 获取当前时间
     * @return
     */
    public static String parseDateCurrentTime(){
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
        Date date=new Date();
        return dateFormat.format(date);
    }
    /**
     * Like parseDateCurrentTime, but adds hours and minutes without seconds.
     */
    public static String parseDateCurrentTime1(){
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date=new Date();
        return dateFormat.format(date);
    }
    /**
     *
     * @param second 10位秒
     * @return
     */
    public static String parseSecond2Str(long second){
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The input is in seconds, so it is scaled to milliseconds for Date; passing milliseconds
        // here instead lands far in the future.
        Date date=new Date(second*1000);
        return dateFormat.format(date);
    }

    public static String parseSecond2Str(String second){
        // Throws NumberFormatException when the text is not a decimal long; unlike the long
        // overload, this one drops the time of day.
        long second1=Long.parseLong(second);
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
        Date date=new Date(second1*1000);
        return dateFormat.format(date);
    }

    public static String parseSecond4Str(String second){
        long second1=Long.parseLong(second);
        // Gives the month without a leading zero, followed by the literal characters for month and
        // day, then hours and minutes.
        SimpleDateFormat dateFormat=new SimpleDateFormat("M月dd号 HH:mm");
        Date date=new Date(second1*1000);
        return dateFormat.format(date);
    }

    /**
     * 装配时间转换字符
     * @param time
     * @return
     */
    public static String parseTime2Str(long time){
        SimpleDateFormat dateFormat=new SimpleDateFormat("HH:mm:ss");
        Date date=new Date(time);
        return dateFormat.format(date);
    }

    public static String parseDateMonthFirstDay(){
        // The digits 01 are not pattern letters, so they are copied literally and the result is
        // the first day of the current month.
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-01");
        Date date=new Date();
        return dateFormat.format(date);
    }

    /**
     * 把字符时间转换时间戳
     * @param dateStr
     * @param pattern
     * @return
     */
    public static long parseStrToDateTime(String dateStr,String pattern){
        SimpleDateFormat format=new SimpleDateFormat(pattern);
        // A parse failure leaves 0 here too; the result is in milliseconds, not seconds as in
        // parseDate2Second.
        long time =0;
        try {
            Date date=format.parse(dateStr);
            time= date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 获取月份时间对应的当月最大天数
     * @param year
     * @param month
     * @return
     */
    public static int getMaxDay(int year,int month){
        int maxDay = 0;
        // Gregorian leap-year rule: divisible by 4 but not by 100, or divisible by 400. So year
        // 2000 gives February 29 days and year 1900 gives 28.
        boolean isRunYear = ((year%4==0 && year%100!=0) || year%400==0)?true:false;
        switch (month){
            case 2:
                maxDay = isRunYear?29:28;
                break;
            case 1:
            case 3:
            case 5:
            case 10:
            case 12:
            case 7:
            case 8:
                maxDay = 31;
                break;
            // Months 4, 6, 9 and 11 land here, and so does any value outside 1 to 12, which also
            // gets 30.
            default:
                maxDay = 30;
        }
        return maxDay;
    }

    /**
     * 校验车牌号
     * 匹配黑A12345 中文 大写字母 数字下划线
     * @param carNO
     * @return
     */
    public static boolean isCarnumberNO(String carNO){
        if(TextUtils.isEmpty(carNO)) return false;
        // One CJK ideograph, one uppercase letter, then 5 or 6 uppercase letters, digits or
        // underscores, so the whole string must be 7 or 8 characters, because matches requires the
        // entire string to fit.
        String regex = "[\u4e00-\u9fa5]{1}[A-Z]{1}[A-Z_0-9]{5,6}";
        return carNO.matches(regex);
    }

    /**
     * 校验手机号码是否正确
     * @param mobileNO
     * @return
     * 13 14 15 17 18号段
     */
    public static boolean isMobileNO(String mobileNO){
        if(TextUtils.isEmpty(mobileNO)) return false;
        // Each branch totals 11 digits. 13 and 18 take any 9 more, 14 allows only 5 or 7 next, 15
        // excludes 4 next, and 17 allows only 0, 6, 7 or 8 next.
        String regex = "13\\d{9}|14[57]\\d{8}|15[012356789]\\d{8}|18\\d{9}|17[0678]\\d{8}";
        return mobileNO.matches(regex);
    }

    /**
     * date1是否大于date2
     * 日期格式为yyyy-MM-dd
     * @param date1Str
     * @param date2Str
     * @return
     */
    public static boolean isDateOneBigger(String date1Str,String date2Str){
        boolean isBigger = false;
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = dateFormat.parse(date1Str);
            Date date2 = dateFormat.parse(date2Str);
            long result = date1.getTime()-date2.getTime();
            // Equal dates give 0 and so false; only a strictly later date1 returns true, and a
            // parse failure of either string also returns false.
            isBigger = result<=0?false:true;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isBigger;
    }
}
