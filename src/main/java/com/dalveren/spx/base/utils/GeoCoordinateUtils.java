/*
 * Converts decimal degrees to and from degree-minute-second text, and walks a distance along a
 * bearing to find an end point. formatLatitude and formatLongitude wrap formatDms with a
 * hemisphere letter taken from the sign. parseDmsCoordinate reads rational DMS text through
 * parseDoubleOrDefault. computeBoundingCorners calls computeGeodesicEndpoint twice to build a ring
 * of corners. Points travel as {longitude, latitude} arrays, and no state is kept between calls.
 */
package com.dalveren.spx.base.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.BigDecimal;

/**
 * Geographic coordinate math and formatting helpers.
 * <p>Computes destination points with Vincenty's direct formula,
 * converts DMS coordinates, generates bounding boxes and formats
 * latitude/longitude as degrees, minutes and seconds.</p>
 */
public class GeoCoordinateUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String formatLatitude(double value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Double.valueOf(value)}, null, changeQuickRedirect, true, 14030, new Class[]{Double.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Both 0.0 and -0.0 count as north, since -0.0 >= 0.0 is true. formatDms drops the sign,
        // so the letter alone carries it; for example, -1.5 gives 1°30'0.0"S.
        String hemisphere = value >= 0.0d ? "N" : "S";
        String dms = String.valueOf(formatDms(value));
        return dms + "\"" + hemisphere;
    }

    public static String formatLongitude(double value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Double.valueOf(value)}, null, changeQuickRedirect, true, 14029, new Class[]{Double.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // This works like formatLatitude, with E for zero or positive values and W for negative
        // ones.
        String hemisphere = value >= 0.0d ? "E" : "W";
        String dms = String.valueOf(formatDms(value));
        return dms + "\"" + hemisphere;
    }

    /**
     * Vincenty's direct formula on the WGS-84 ellipsoid: returns {longitude, latitude}
     * of the point reached from the start point along the given bearing (degrees)
     * after the given distance (meters).
     */
    public static double[] computeGeodesicEndpoint(double lng, double lat, float bearing, int distance) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Double.valueOf(lng), Double.valueOf(lat), Float.valueOf(bearing), Integer.valueOf(distance)}, null, changeQuickRedirect, true, 14026, new Class[]{Double.TYPE, Double.TYPE, Float.TYPE, Integer.TYPE}, double[].class);
        if (result.isSupported) {
            return (double[]) result.result;
        }
        // Angles are converted with the 3.1415926 factor, and the result is converted back with
        // the same factor.
        double lngRad = (lng * 3.1415926d) / 180.0d;
        double bearingRad = (bearing * 3.1415926d) / 180.0d;
        double sinBearing = Math.sin(bearingRad);
        double cosBearing = Math.cos(bearingRad);
        // Latitude enters the formula only through tanU1 and the cosU1 and sinU1 derived from it.
        double tanU1 = Math.tan((lat * 3.1415926d) / 180.0d) * 0.9966471893352525d;
        double cosU1 = 1.0d / Math.sqrt((tanU1 * tanU1) + 1.0d);
        double sinU1 = tanU1 * cosU1;
        double sigma1 = Math.atan2(tanU1, cosBearing);
        double sinAlpha = cosU1 * sinBearing;
        double sinSqAlpha = sinAlpha * sinAlpha;
        double cosSqAlpha = 1.0d - sinSqAlpha;
        double uSq = (2.7233160610984375E11d * cosSqAlpha) / 4.040829998465916E13d;
        double coefB = (uSq / 1024.0d) * ((uSq * (((74.0d - (47.0d * uSq)) * uSq) + (-128.0d))) + 256.0d);
        // sigmaBase is the first estimate of sigma, the distance divided by a scale built from
        // uSq; the loop refines it.
        double sigmaBase = distance / ((((uSq / 16384.0d) * (((((320.0d - (175.0d * uSq)) * uSq) + (-768.0d)) * uSq) + 4096.0d)) + 1.0d) * 6356752.314245d);
        double sinSigma = 0.0d;
        double cosSigma = 0.0d;
        double cos2SigmaM = 0.0d;
        double sigma = sigmaBase;
        // This start value lies far from sigmaBase for ordinary distances, so the loop body runs
        // and fills sinSigma, cosSigma and cos2SigmaM. The lines after the loop read those values.
        double previousSigma = 6.2831852d;
        // The loop repeats until two successive sigma values differ by at most 1e-12.
        while (Math.abs(sigma - previousSigma) > 1.0E-12d) {
            cos2SigmaM = Math.cos((sigma1 * 2.0d) + sigma);
            sinSigma = Math.sin(sigma);
            cosSigma = Math.cos(sigma);
            previousSigma = sigma;
            sigma = sigmaBase + (coefB * sinSigma * (cos2SigmaM + ((coefB / 4.0d) * ((((2.0d * cos2SigmaM * cos2SigmaM) + (-1.0d)) * cosSigma) - ((coefB / 6.0d) * cos2SigmaM * ((4.0d * sinSigma * sinSigma) + (-3.0d)) * ((4.0d * cos2SigmaM * cos2SigmaM) + (-3.0d)))))));
        }
        // With distance 0, one pass leaves sigma at 0, so lambda becomes atan2(0, cosU1) = 0 and
        // the start longitude comes back unchanged.
        double sinU1SinSigma = sinU1 * sinSigma;
        double cosU1CosSigma = cosU1 * cosSigma;
        double tmp = sinU1SinSigma - (cosU1CosSigma * cosBearing);
        double latRad2 = Math.atan2((sinU1 * cosSigma) + (cosU1 * sinSigma * cosBearing), Math.sqrt(sinSqAlpha + (tmp * tmp)) * 0.9966471893352525d);
        double lambda = Math.atan2(sinBearing * sinSigma, cosU1CosSigma - (sinU1SinSigma * cosBearing));
        double coefC = 0.00020955066654671753d * cosSqAlpha * (((4.0d - (cosSqAlpha * 3.0d)) * 0.0033528106647474805d) + 4.0d);
        // The result is {longitude, latitude} in degrees, the same order as the inputs.
        return new double[]{((lngRad + (lambda - ((1.0d - coefC) * 0.0033528106647474805d * sinAlpha * (sigma + (sinSigma * coefC * (cos2SigmaM + (coefC * cosSigma * ((2.0d * cos2SigmaM * cos2SigmaM) + (-1.0d))))))))) * 180.0d) / 3.1415926d, (latRad2 * 180.0d) / 3.1415926d};
    }

    public static String formatDms(double value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Double.valueOf(value)}, null, changeQuickRedirect, true, 14031, new Class[]{Double.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        double abs = Math.abs(value);
        // setScale(7, 4) rounds half up to seven places, so floating noise in the fraction does
        // not reach the minutes and seconds.
        double fraction = BigDecimal.valueOf(abs).remainder(BigDecimal.ONE).setScale(7, 4).doubleValue();
        String degrees = String.valueOf((int) abs);
        // For example, 12.3456 gives degrees 12 and fraction 0.3456, then minutes 20.736 printed
        // as 20 and minute fraction 0.736, then seconds 44.16. The text is 12°20'44.16.
        double minutes = 60.0d * fraction;
        double minutesFraction = BigDecimal.valueOf(minutes).remainder(BigDecimal.ONE).setScale(7, 4).doubleValue();
        StringBuilder sb = new StringBuilder();
        sb.append(degrees);
        sb.append("°");
        sb.append(String.valueOf((int) minutes));
        sb.append("'");
        // Seconds are rounded half up to four places and printed by Double's toString, so a whole
        // value shows as 0.0.
        sb.append(String.valueOf(BigDecimal.valueOf(60.0d * minutesFraction).setScale(4, 4).doubleValue()));
        return sb.toString();
    }

    public static double parseDoubleOrDefault(String text, double defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, Double.valueOf(defaultValue)}, null, changeQuickRedirect, true, 14028, new Class[]{String.class, Double.TYPE}, Double.TYPE);
        if (result.isSupported) {
            return ((Double) result.result).doubleValue();
        }
        try {
            // A null or non-numeric text throws here, and the catch returns defaultValue.
            return Double.parseDouble(text);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    public static double parseDmsCoordinate(String dms, String ref) {
        double coordinate;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dms, ref}, null, changeQuickRedirect, true, 14027, new Class[]{String.class, String.class}, Double.TYPE);
        if (result.isSupported) {
            return ((Double) result.result).doubleValue();
        }
        // If either argument is null or empty, the method returns 0.0 without parsing.
        if (TextUtils.isEmpty(dms) || TextUtils.isEmpty(ref)) {
            return 0.0d;
        }
        try {
            // The text must hold three comma-separated numerator/denominator pairs for degrees,
            // minutes and seconds. A missing part throws an index error, and the catch returns
            // 0.0.
            String[] parts = dms.split(",");
            String[] degreeParts = parts[0].split("/");
            // An unreadable numerator counts as 0, and an unreadable denominator counts as 1.
            double degrees = parseDoubleOrDefault(degreeParts[0].trim(), 0.0d) / parseDoubleOrDefault(degreeParts[1].trim(), 1.0d);
            String[] minuteParts = parts[1].split("/");
            double minutes = parseDoubleOrDefault(minuteParts[0].trim(), 0.0d) / parseDoubleOrDefault(minuteParts[1].trim(), 1.0d);
            String[] secondParts = parts[2].split("/");
            double seconds = parseDoubleOrDefault(secondParts[0].trim(), 0.0d) / parseDoubleOrDefault(secondParts[1].trim(), 1.0d);
            // For example, "12/1,30/1,1800/100" gives 12 + 30/60 + 18/3600 = 12.505.
            coordinate = degrees + (minutes / 60.0d) + (seconds / 3600.0d);
            // Only a ref of exactly S or W negates the value, so the example above becomes -12.505
            // with S; any other ref, lowercase included, keeps it positive.
            if (!"S".equals(ref)) {
                if (!"W".equals(ref)) {
                    return coordinate;
                }
            }
            coordinate = -coordinate;
            return coordinate;
        } catch (Throwable e) {
            return 0.0d;
        }
    }

    public static double[][] computeBoundingCorners(double lng, double lat, int eastDistance, int northDistance) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Double.valueOf(lng), Double.valueOf(lat), Integer.valueOf(eastDistance), Integer.valueOf(northDistance)}, null, changeQuickRedirect, true, 14025, new Class[]{Double.TYPE, Double.TYPE, Integer.TYPE, Integer.TYPE}, double[][].class);
        if (result.isSupported) {
            return (double[][]) result.result;
        }
        double[] origin = {lng, lat};
        // Bearing 0 walks north and bearing 90 walks east. Only the north point's latitude and the
        // east point's longitude are used.
        double[] northPoint = computeGeodesicEndpoint(lng, lat, 0.0f, northDistance);
        double[] northCorner = {origin[0], northPoint[1]};
        double[] eastPoint = computeGeodesicEndpoint(lng, lat, 90.0f, eastDistance);
        // The five points trace a closed ring: origin, north corner, far corner, east corner, then
        // origin again. The first and last entries are the same array object.
        return new double[][]{origin, northCorner, new double[]{eastPoint[0], northCorner[1]}, new double[]{eastPoint[0], origin[1]}, origin};
    }
}
