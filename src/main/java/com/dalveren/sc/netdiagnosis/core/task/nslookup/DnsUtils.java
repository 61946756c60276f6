/*
 * Finds the device's DNS servers and resolves a host against each of them, recording every attempt
 * as a DnsBo.DnsMethodBean. getDnsServers tries the active network's link properties, then the
 * net.dnsN system properties, then getprop output, stopping at the first source that yields any
 * address. queryServers resolves through the system resolver first and then asks each listed
 * server directly. buildMethodBean times each attempt and normalises its addresses through
 * cleanAddresses, and updateResult folds the per-server flags into the overall result.
 */
package com.dalveren.sc.netdiagnosis.core.task.nslookup;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.sc.netdiagnosis.core.model.bo.DnsBo;
import com.dalveren.sc.netdiagnosis.core.util.Logger2;
import com.dalveren.sc.netdiagnosis.core.util.SystemPropertiesUtil;
import com.dalveren.sc.netdiagnosis.core.util.TimeUtil2;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xbill.DNS.Lookup;
import org.xbill.DNS.Record;
import org.xbill.DNS.SimpleResolver;

public class DnsUtils {

    /**
     * Property names read in order by readDnsFromSettings; each key holding a resolvable value
     * adds one server.
     */
    public static final String[] dnsPropertyKeys = new String[]{"net.dns1", "net.dns2", "net.dns3", "net.dns4"};

    public static List<String> cleanAddresses(@NonNull List<String> addresses) {
        List<String> cleaned = new ArrayList<>();
        for (String item : addresses) {
            String addr;
            if (TextUtils.isEmpty(item) || "*".equals(item)) {
                addr = "*";
            } else if (!item.startsWith("192.168") && item.contains("(") && item.contains(")")) {
                // Keep only the address inside the parentheses, e.g. "host (ip)"
                addr = item.substring(item.indexOf("(") + 1, item.indexOf(")"));
            } else {
                addr = item;
            }
            cleaned.add(addr);
        }
        return cleaned;
    }

    /**
     * Returns servers.size() + 1 beans: first "Default DNS Server" from the platform resolver,
     * then one per server in input order. A failed or throwing query still yields a bean, with an
     * empty address list and so a false result.
     */
    @NonNull
    public static List<DnsBo.DnsMethodBean> queryServers(@NonNull String host, @NonNull List<String> servers) {
        List<DnsBo.DnsMethodBean> dnsMethodBeans = new ArrayList<>();
        long startTime = TimeUtil2.getElapsedRealtimeNanos();
        dnsMethodBeans.add(buildMethodBean("Default DNS Server", resolveIpv4(host), startTime));

        for (String server : servers) {
            // The clock restarts per server, so each bean's time covers only its own query,
            // including resolver setup.
            startTime = TimeUtil2.getElapsedRealtimeNanos();
            List<String> addresses = new ArrayList<>();
            try {
                Lookup lookup = new Lookup(host);
                // SimpleResolver aims the lookup at this one server instead of the system
                // resolvers; a server string that cannot be resolved throws here and lands in the
                // catch.
                SimpleResolver resolver = new SimpleResolver(server);
                lookup.setResolver(resolver);
                lookup.run();
                if (lookup.getResult() == Lookup.SUCCESSFUL) {
                    Record[] result = lookup.getAnswers();
                    for (Record item : result) {
                        addresses.add(item.rdataToString());
                    }
                } else {
                    Logger2.error(lookup.getErrorString());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            dnsMethodBeans.add(buildMethodBean("DNS " + server, addresses, startTime));
        }

        return dnsMethodBeans;
    }

    /**
     * Keeps only IPv4 addresses, in the order returned; a resolution failure leaves the array
     * empty, so the caller gets an empty list rather than an exception.
     */
    @NonNull
    public static List<String> resolveIpv4(String host) {
        List<String> addresses = new ArrayList<>();
        InetAddress[] inetAddresses = new InetAddress[0];
        try {
            inetAddresses = InetAddress.getAllByName(host);
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (InetAddress item : inetAddresses) {
            if (item instanceof Inet4Address) {
                addresses.add(item.getHostAddress());
            }
        }
        return addresses;
    }

    /**
     * Link properties need a Context and API 21 or later; only when they yield nothing are the
     * system properties tried, then getprop. Returns an empty array if all three come up empty.
     */
    @NonNull
    public static String[] getDnsServers(Context context) {
        String[] dns = readDnsFromConnectivity(context);
        if (dns.length == 0) {
            dns = readDnsFromSettings();
            if (dns.length == 0) {
                dns = readDnsFromGetprop();
            }
        }
        return dns;
    }

    @NonNull
    public static String[] readDnsFromGetprop() {
        LinkedList<String> dns = new LinkedList<>();
        Process process = null;
        LineNumberReader lnr = null;
        try {
            process = Runtime.getRuntime().exec("getprop");
            InputStream inputStream = process.getInputStream();
            lnr = new LineNumberReader(new InputStreamReader(inputStream));
            String line;

            // Each line has the form "[property]: [value]"
            while (null != (line = lnr.readLine())) {
                int split = line.indexOf("]: [");
                if (split == -1) {
                    continue;
                }
                String property = line.substring(1, split);
                String value = line.substring(split + 4, line.length() - 1);
                if (property.endsWith(".dns")
                        || property.endsWith(".dns1")
                        || property.endsWith(".dns2")
                        || property.endsWith(".dns3")
                        || property.endsWith(".dns4")) {
                    if (value.isEmpty()) {
                        continue;
                    }
                    // An unresolvable value throws UnknownHostException, an IOException, which
                    // ends the whole scan in the outer catch; servers already added are still
                    // returned.
                    InetAddress ip = InetAddress.getByName(value);
                    if (ip == null) {
                        continue;
                    }
                    value = ip.getHostAddress();
                    if (value == null) {
                        continue;
                    }
                    if (value.length() == 0) {
                        continue;
                    }
                    dns.add(value);
                }
            }
        } catch (IOException ignored) {

        } finally {
            // Closes the reader and destroys the process whether or not parsing finished.
            if (lnr != null) {
                try {
                    lnr.close();
                } catch (IOException ignored) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return dns.isEmpty() ? new String[0] : dns.toArray(new String[0]);
    }

    /**
     * Collects servers from every network whose type matches the active network's type, not only
     * the active one. Returns an empty array below API 21, with a null context, or with no active
     * network.
     */
    @NonNull
    public static String[] readDnsFromConnectivity(Context context) {
        LinkedList<String> dns = new LinkedList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
                if (activeInfo != null) {
                    for (Network item : connectivityManager.getAllNetworks()) {
                        NetworkInfo itemInfo = connectivityManager.getNetworkInfo(item);
                        if (itemInfo == null || itemInfo.getType() != activeInfo.getType()) {
                            continue;
                        }
                        LinkProperties linkProp = connectivityManager.getLinkProperties(item);
                        if (linkProp != null && !linkProp.getDnsServers().isEmpty()) {
                            for (InetAddress value : linkProp.getDnsServers()) {
                                Logger2.debug("DnsUtils.readDnsServersFromConnectionManager: " + value.getHostAddress());
                                dns.add(value.getHostAddress());
                            }
                        }
                    }
                }
            }
        }
        return dns.isEmpty() ? new String[0] : dns.toArray(new String[0]);
    }

    /**
     * Unlike readDnsFromGetprop, a failure while normalising one value skips only that key,
     * because the catch sits inside the loop.
     */
    @NonNull
    public static String[] readDnsFromSettings() {
        SystemPropertiesUtil.initSystemProperties();
        LinkedList<String> dnsServers = new LinkedList<>();
        for (String key : dnsPropertyKeys) {
            String ipValue = SystemPropertiesUtil.getSystemProperty(key, "");
            String host;
            if (ipValue == null || ipValue.isEmpty()) {
                continue;
            }
            try {
                InetAddress ip = InetAddress.getByName(ipValue);
                if (ip == null) {
                    continue;
                }
                host = ip.getHostAddress();
                if (host == null || host.isEmpty()) {
                    continue;
                }
            } catch (Throwable e) {
                continue;
            }
            dnsServers.add(host);
        }
        return dnsServers.toArray(new String[0]);
    }

    /**
     * ORs every bean's flag, so the overall result is true when at least one attempt returned an
     * address and false for an empty bean list.
     */
    public static void updateResult(@NonNull DnsBo dnsBo) {
        boolean result = false;
        List<DnsBo.DnsMethodBean> dnsMethodBeans = dnsBo.getDnsMethodBeans();
        for (DnsBo.DnsMethodBean item : dnsMethodBeans) {
            result |= item.isResult();
        }
        dnsBo.setResult(result);
    }

    /**
     * The result flag is true exactly when the raw address list is non-empty, checked before
     * cleaning; time is milliseconds elapsed since startTime, measured when the bean is built.
     */
    @NonNull
    public static DnsBo.DnsMethodBean buildMethodBean(@NonNull String serverName, @NonNull List<String> addresses, long startTime) {
        DnsBo.DnsMethodBean bean = new DnsBo.DnsMethodBean();
        bean.setResult(!addresses.isEmpty());
        bean.setDnsServerIp(serverName);
        bean.setDnsIps(cleanAddresses(addresses));
        bean.setTime(TimeUtil2.getElapsedMillis(startTime));
        return bean;
    }
}
