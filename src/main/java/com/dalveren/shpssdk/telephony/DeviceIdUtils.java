package com.dalveren.shpssdk.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dalveren.shpssdk.util.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DeviceIdUtils {

    /**
     * Returns null only when something throws. If neither slot gives a valid id, it returns an
     * empty list. Slots 0 and 1 are not deduplicated here, so the same id can appear twice.
     */
    public static ArrayList getReflectDeviceIds(Context context) {
        try {
            Class<?> clsTeleManager = Class
                    .forName(StringDecoder.decode("141B11051A1C125801101910071D1A180F5B38261C1A21101A13051D1A1B0E38141817121007", "uuuwuuvvu"));
            Object teleManager = context.getSystemService(StringDecoder.decode("061E1819102818051F1B", "vvwwuwuvv"));
            Method methodGetDeviceId = clsTeleManager
                    .getMethod(StringDecoder.decode("1112033313001C14103F13", "vwwwvvuwu"), new Class[]{int.class});

            ArrayList<String> listDeviceId = new ArrayList<String>();

            Object subDeviceId = methodGetDeviceId.invoke(teleManager, 0);
            // A non-String result, including null, is skipped without error.
            if (subDeviceId instanceof String) {
                String devId = ((String) subDeviceId).trim();
                if (isValidDeviceId(devId)) {
                    listDeviceId.add(devId);
                }
            }

            Object subDeviceId2 = methodGetDeviceId.invoke(teleManager, 1);
            if (subDeviceId2 instanceof String) {
                String devId = ((String) subDeviceId2).trim();
                if (isValidDeviceId(devId)) {
                    listDeviceId.add(devId);
                }
            }
            return listDeviceId;
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getSystemSerial() {
        Object object = ReflectUtils.invokeStatic(StringDecoder.decode("161B1107181E12581A045B260C0403131B25051A051005031F1306", "wuuuwwvvu"),
                StringDecoder.decode("101301", "wvuuwwuuw"), String.class, StringDecoder.decode("041F1A5914111816581B131F13", "vvvwwuuwv"));
        // Gives null rather than "" when the reflective call does not produce a String.
        return object instanceof String ? (String) object : null;
    }

    public static ArrayList getTelephonyDeviceIds(Context context) {
        try {
            TelephonyManager teleManager = (TelephonyManager) context.getSystemService(StringDecoder.decode("051E181812", "uvwvwwuvv"));
            // If getDeviceId() returns null, trim() throws. The catch then returns null, and the
            // second slot is never read.
            String devId = teleManager.getDeviceId().trim();
            ArrayList<String> listDeviceId = new ArrayList<String>();
            if (isValidDeviceId(devId)) {
                listDeviceId.add(devId);
            }

            Class<?> clsVmSelectSlot = Class.forName(
                    StringDecoder.decode("15181B58161912051A1F13581F190313051B171B5802121B13071D19190F58271F1919103016150218050F", "vwvvwwvwu"));
            Method methodG = clsVmSelectSlot.getMethod(StringDecoder.decode("111301241205001C151338141A12", "vvuwwwvuv"),
                    new Class[]{String.class, int.class});
            String secSlotName = (String) methodG.invoke(clsVmSelectSlot, new Object[]{StringDecoder.decode("071E1A1B12", "wvuuwvuwv"), 1});
            // The second manager is looked up only when the returned name is non-empty and differs
            // from the decoded default. Otherwise the list holds at most the first id.
            if (!TextUtils.isEmpty(secSlotName) && !secSlotName.equals(StringDecoder.decode("061E191912", "vvvwwvuww"))) {
                TelephonyManager secManager = (TelephonyManager) context.getSystemService(secSlotName);
                String subDevId = secManager.getDeviceId().trim();
                if (isValidDeviceId(subDevId)) {
                    listDeviceId.add(subDevId);
                }
            }

            return listDeviceId;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Accepts only lengths 11 to 19 inclusive that are not one repeated character. A 15-digit id
     * like 358240051111110 passes. Fifteen zeros fail, and so does any 10-character value. Null
     * and empty fail before length() is reached.
     */
    public static boolean isValidDeviceId(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }

        int len = deviceId.length();

        if (!(len > 10 && len < 20 && hasDistinctChars(deviceId))) {
            return false;
        }

        return true;
    }

    /**
     * 获取手机设备id列表（去重）
     */
    @SuppressLint("MissingPermission")
    public static ArrayList<String> getDeviceIdList(Context context) {
        final ArrayList<String> deviceIdList = new ArrayList<>();

        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(StringDecoder.decode("071D1A1913", "wuuwvuwvv"));

        // 先获取默认id
        String firstDeviceId = "";
        try {
            // If the call throws, firstDeviceId stays "". If it returns null, isValidDeviceId
            // rejects it safely.
            firstDeviceId = telephonyManager.getDeviceId();
        } catch (Throwable throwable) {
            // ignore
        }

        // Records every id already accepted, so later sources cannot add the same id twice.
        ArrayList<String> tmpDeviceIdList = new ArrayList<>();
        if (isValidDeviceId(firstDeviceId)) {
            tmpDeviceIdList.add(firstDeviceId);
            deviceIdList.add(firstDeviceId);
        }

        // From API 22 on, the method returns here. API 22 fails the inner API 23 check, so on API
        // 22 only the default id can be returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // API 23+ 且双卡时读取卡槽2的id
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && telephonyManager.getPhoneCount() == 2) {
                try {
                    String deviceId = telephonyManager.getDeviceId(1);
                    //如果卡槽2和卡槽1id不一样, 则将卡槽2的id也添加进来
                    if (!TextUtils.isEmpty(deviceId)
                            && isValidDeviceId(deviceId)
                            && !tmpDeviceIdList.contains(deviceId)) {
                        deviceIdList.add(deviceId);
                    }
                } catch (Throwable throwable) {
                    // ignore
                }
            }
            return deviceIdList;
        }

        // API 22 以下通过其他系统服务和反射读取其他卡槽的id
        try {
            TelephonyManager tm =
                    (TelephonyManager) context.getSystemService(StringDecoder.decode("061E19181344", "vvvvvuwuv"));
            String deviceId = tm.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)
                    && isValidDeviceId(deviceId)
                    && !tmpDeviceIdList.contains(deviceId)) {
                tmpDeviceIdList.add(deviceId);
                deviceIdList.add(deviceId);
            }
        } catch (Throwable ignored) {
        }
        try {
            TelephonyManager tm =
                    (TelephonyManager) context.getSystemService(StringDecoder.decode("051E18181244", "uvwvwvvvu"));
            String deviceId = tm.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)
                    && isValidDeviceId(deviceId)
                    && !tmpDeviceIdList.contains(deviceId)) {
                tmpDeviceIdList.add(deviceId);
                deviceIdList.add(deviceId);
            }
        } catch (Throwable ignored) {
        }

        // 依次尝试多种方式, 直到取到id为止
        ArrayList<String> deviceIds = getDeviceIdsByMethod(context,
                StringDecoder.decode("1110013310001E14123F113212181F191E", "vuuwuvwww"));
        if (deviceIds == null || deviceIds.size() == 0) {
            deviceIds = getDeviceIdsByMethod(context, StringDecoder.decode("10130231131117021A03", "wvvuvwvwv"));
        }
        if (deviceIds == null || deviceIds.size() == 0) {
            deviceIds = getReflectDeviceIds(context);
        }
        if (deviceIds == null || deviceIds.size() == 0) {
            deviceIds = getTelephonyDeviceIds(context);
        }
        if (deviceIds != null && deviceIds.size() > 0) {
            for (int i = 0; i < deviceIds.size(); i++) {
                String devId = deviceIds.get(i);
                // Only ids from the first non-empty source are merged, in their original order.
                if (!tmpDeviceIdList.contains(devId)) {
                    tmpDeviceIdList.add(devId);
                    deviceIdList.add(devId);
                }
            }
        }

        return deviceIdList;
    }

    /**
     * Returns "" for a null context, a missing permission on API 23+, or a failure. Below API 22
     * it returns getSubscriberId() directly, which may be null.
     */
    public static String getImsi(Context context) {
        if (null == context) return "";

        String result = "";
        try {
            // The permission is checked only on API 23+. API 22 goes straight to the subscription
            // lookup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!PermissionUtils.hasPermission(context, StringDecoder
                        .decode("161911041A1F1158061205181F06051C191859253037312925" + "3E3939322A2521372133",
                                "wwuvuvuvv"))) {
                    return result;
                }
                result = getSubscriptionInfoValue(context, StringDecoder.decode("1E18051C", "wuvuuvwuu"));
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                result = getSubscriptionInfoValue(context, StringDecoder.decode("1F1B061C", "vvuuwwwwv"));
            } else {
                TelephonyManager tm =
                        (TelephonyManager) context.getSystemService(StringDecoder.decode("071D181812", "wuwvwvuuw"));
                return tm.getSubscriberId();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Uses the same version split as getImsi. Below API 22 it returns getSimSerialNumber() as is,
     * and that may be null.
     */
    public static String getIccId2(Context context) {
        if (null == context) return "";

        String result = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!PermissionUtils.hasPermission(context, StringDecoder
                        .decode("141912071A1F11580610051B1C06051C19185B2533343129253E393B32292621372133",
                                "uwvuuvuvv"))) {
                    return result;
                }
                result = getSubscriptionInfoValue(context, StringDecoder.decode("1C14161F12", "uwuvvwvwu"));
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                result = getSubscriptionInfoValue(context, StringDecoder.decode("1E14161C13", "wwuuwvuvv"));
            } else {
                TelephonyManager tm =
                        (TelephonyManager) context.getSystemService(StringDecoder.decode("051F1A1910", "uwuwuwvwu"));
                return tm.getSimSerialNumber();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns "" for a null context, an empty type, no active subscriptions, an unmatched type or
     * any exception. No branch returns null.
     */
    public static String getSubscriptionInfoValue(Context context, String valueType) {
        if (context == null || TextUtils.isEmpty(valueType)) {
            return "";
        }

        try {
            SubscriptionManager sm = (SubscriptionManager) context
                    .getSystemService(StringDecoder.decode("03121913061E1A190C280400140515071E05031E1A1829051005031E1410", "wwuvvvuwu"));

            List<SubscriptionInfo> subscriptionInfoList = sm.getActiveSubscriptionInfoList();
            if (subscriptionInfoList == null || subscriptionInfoList.isEmpty()) {
                return "";
            }

            StringBuilder sb = new StringBuilder();

            if (TextUtils.equals(valueType, StringDecoder.decode("1C14161C11", "uwuuuuvvw"))) {
                // Joins ICCIDs with commas and skips empty ones, so the output has no leading or
                // doubled commas.
                for (int i = 0; i < subscriptionInfoList.size(); i++) {
                    String val = subscriptionInfoList.get(i).getIccId();
                    if (!TextUtils.isEmpty(val)) {
                        if (sb.length() > 0) {
                            sb.append(',');
                        }
                        sb.append(val);
                    }
                }
                return sb.toString();
            } else if (TextUtils.equals(valueType, StringDecoder.decode("1B1303001A071E1A07100416031A07", "uvwwuuuuw"))) {
                SubscriptionInfo subscriptionInfo;
                for (int i = 0; i < subscriptionInfoList.size(); i++) {
                    subscriptionInfo = subscriptionInfoList.get(i);
                    int mcc = subscriptionInfo.getMcc();
                    int mnc = subscriptionInfo.getMnc();
                    // An MNC from 0 to 9 gets an extra decoded piece between mcc and mnc. Two- and
                    // three-digit MNCs, and negative ones, get none.
                    if (mnc >= 0 && mnc <= 9) {
                        sb.append(mcc);
                        sb.append(StringDecoder.decode("47", "wuuwwuwvu"));
                    } else {
                        sb.append(mcc);
                    }
                    sb.append(mnc);
                    // A separator goes between entries, never after the last. Unlike the other
                    // branches, no entry is skipped here.
                    if (i != (subscriptionInfoList.size() - 1)) {
                        sb.append(StringDecoder.decode("5A", "vvwuvwvww"));
                    }
                }
                return sb.toString();
            } else if (TextUtils.equals(valueType, StringDecoder.decode("1F1B051F", "vvvvuuwuw"))) {
                TelephonyManager tm =
                        (TelephonyManager) context.getSystemService(StringDecoder.decode("071F1A1B10", "wwuuuuuvu"));
                for (int i = 0; i < subscriptionInfoList.size(); i++) {
                    int subscriptionId = subscriptionInfoList.get(i).getSubscriptionId();
                    // The subscription id is passed as an int. Results that are not Strings, or
                    // are empty, are left out of the comma list.
                    Object object = ReflectUtils.invokeMethod(tm,
                            StringDecoder.decode("1113022600170514071F1413073C11", "vvvuuuvwu"), int.class,
                            subscriptionId);
                    if (object instanceof String) {
                        String val = (String) object;
                        if (!TextUtils.isEmpty(val)) {
                            if (sb.length() > 0) {
                                sb.append(',');
                            }
                            sb.append(val);
                        }
                    }
                }
                return sb.toString();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns null if anything throws, if the method is missing, or if tm is null. It returns an
     * empty list when neither slot yields a valid id.
     */
    public static ArrayList getDeviceIdsByMethod(Context context, String methodName) {
        try {
            TelephonyManager tm =
                    (TelephonyManager) context.getSystemService(StringDecoder.decode("051F1A1B13", "uwuuvuuww"));

            Class<?> classTelephony = Class.forName(StringDecoder
                    .decode("1418185B171B1307191E135B1C1801120718161B5B01131912051E18190C5B261D181B13",
                            "wwuuvuwuv"));

            // The defaults 0 and 1 are used unless the static fields exist and hold Integers. A
            // failed lookup keeps whichever defaults are still unset.
            int slot0 = 0;
            int slot1 = 1;
            try {
                Field fieldSlot1 = classTelephony.getField(StringDecoder.decode("32323B3F383C2A253E382847", "uwvvvuuvw"));
                fieldSlot1.setAccessible(true);
                Object object = fieldSlot1.get(null);
                if (object instanceof Integer) {
                    slot0 = (Integer) object;
                }

                Field fieldSlot2 = classTelephony.getField(StringDecoder.decode("3130383C3B3E29243F3B2A47", "vuuuuwvwv"));
                fieldSlot2.setAccessible(true);
                object = fieldSlot2.get(null);
                if (object instanceof Integer) {
                    slot1 = (Integer) object;
                }
            } catch (Throwable throwable) {
                // ignore
            }

            Class[] args = new Class[1];
            args[0] = int.class;

            // getDeclaredMethod finds only methods declared on TelephonyManager itself, not
            // inherited ones. A missing name throws and ends in null.
            Method methodGetDeviceId = TelephonyManager.class.getDeclaredMethod(methodName, args);

            // This check comes after the method lookup, so a missing method returns null before tm
            // is checked.
            if (tm == null) return null;

            ArrayList<String> listDeviceId = new ArrayList<String>();

            Object subDeviceId = methodGetDeviceId.invoke(tm, slot0);
            if (subDeviceId instanceof String) {
                String devId = ((String) subDeviceId).trim();
                if (isValidDeviceId(devId)) {
                    listDeviceId.add(devId);
                }
            }

            Object subDeviceId2 = methodGetDeviceId.invoke(tm, slot1);
            if (subDeviceId2 instanceof String) {
                String devId = ((String) subDeviceId2).trim();
                if (isValidDeviceId(devId)) {
                    listDeviceId.add(devId);
                }
            }
            return listDeviceId;
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * From API 22 on, the value comes from every active subscription. Below that,
     * getNetworkOperator() is returned unchanged and may be null.
     */
    public static String getNetworkOperator3(Context context) {
        if (null == context) return "";

        String result = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                result = getSubscriptionInfoValue(context, StringDecoder.decode("1912030118041C1A06120516021804", "wwwvwvwuv"));
            } else {
                TelephonyManager tm =
                        (TelephonyManager) context.getSystemService(StringDecoder.decode("051F181B13", "uwwuvvvuw"));
                result = tm.getNetworkOperator();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return result;
    }

    /**
     * meid 拼接成一条字符串，每个 meid 以 "," 分割
     */
    public static String getMeidList(Context context) {
        if (context == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (PermissionUtils.hasPermission(context, StringDecoder
                        .decode("141B1105191E125B051007181E05041F1A1B5B273036322826" + "3D3A3B302A2422362230"
                                , "uuuwvwvuu"))) {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode("061E1A1B13", "vvuuvvvvu"));
                    int phoneCount = tm.getPhoneCount();
                    String meid1 = tm.getMeid(0);
                    if (!TextUtils.isEmpty(meid1)) {
                        sb.append(meid1);
                    }
                    String meid2 = null;
                    // getMeid(1) is read only when exactly two slots are reported. With one slot,
                    // meid2 stays null and nothing more is appended.
                    if (phoneCount == 2) {
                        meid2 = tm.getMeid(1);
                    }
                    if (!TextUtils.isEmpty(meid2)) {
                        // The comma is added only when meid1 was already appended, so a lone meid2
                        // has no leading comma.
                        if (sb.length() > 0) {
                            sb.append(',');
                        }
                        sb.append(meid2);
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionUtils.hasPermission(context, StringDecoder
                        .decode("141B1104191E1358071007181F05041E19195B2730373228273E383B302A2522362333"
                                , "uuuvvwwvw"))) {
                    String systemSerial = getSystemSerial();
                    if (!TextUtils.isEmpty(systemSerial)) {
                        sb.append(systemSerial);
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String serial = getSystemSerial();
                if (!TextUtils.isEmpty(serial)) {
                    sb.append(serial);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    /**
     * Returns true as soon as any character differs from the first. "1111" gives false, "1112"
     * gives true, and an empty string gives false.
     */
    public static boolean hasDistinctChars(String str) {
        int len = str.length();
        if (len > 0) {
            char ch = str.charAt(0);
            for (int i = 0; i < len; i++) {
                if (ch != str.charAt(i)) {
                    return true;
                }
            }
        }
        return false;
    }
}
