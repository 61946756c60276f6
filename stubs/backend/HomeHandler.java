/*
 * Backend stand-in, home part: the driver's own profile (DriverProfileActivity) and its bank account edit
 * (DriverProfileBankInfoEditActivity). Each driver's profile is kept in memory under backend.data("home").profiles,
 * keyed by uid, made on first use from home.json's defaults and the account's name and phone; a bank account edit
 * waits for approval (pending_approval) and counts against max_count edits. The locker (LSP) account of a driver
 * (LspAccountActivity) is home.json's lsp_accounts entry under the login name; a driver with none is refused.
 * The covid center (CovidCenterActivity): each driver's declarations are kept under backend.data("home").covid, keyed by
 * uid, made on first use from home.json's covid_defaults. A health declaration of code 0 alone (no symptoms) is
 * healthy (status 1), any symptom code is abnormal (status 2); a test result is negative (1) or positive (2) with its
 * photo; vaccination is done (1) with both doses' photos and not yet (0) with one. Declarations expire after their
 * *_expired_hour; times are in seconds.
 * Attendance (WorkforceCheckInActivity): home.json's attendance holds the gray-station flags that pick the shift and
 * record paths, the day's shifts (hours of the asked date, in this machine's time zone) and each station's place and
 * radius. Each driver's clock records are kept under backend.data("home").clock_records, keyed by uid; a clock-in
 * (clock_type 1) is refused while the driver is clocked in, a clock-out (2) while not; a record is in range (1) within
 * the station's radius, else out of range (2).
 * Shift check-in (CheckInActivity): the current shift is today's first shift (by its numeric id) not yet clocked out
 * and not yet over, else tomorrow's first; each driver's clock times per shift and day are kept under
 * backend.data("home").shift_clocks. A clock-in is refused when the shift is clocked in already, a clock-out before
 * its clock-in; the location check is valid within the station's radius. The month's records list each clock, with
 * result 1 on time, 2 for a clock-in after the shift's start or a clock-out before its end.
 * Freelancer jobs (FreelancerJobListActivity and its search and detail): home.json's freelancer_jobs holds each
 * driver's job notifications (by login name), each with its job_info; job_driver_rel_status is 0 pending, 1 accepted,
 * 2 rejected, 3 expired, 9 finished. The list's page type 1 is the pending jobs, 2 the accepted, 3 the rest; a search
 * matches the job number or title. Accepting or rejecting answers a pending job only, and accepting a job whose
 * freelancers are all taken is refused. BaseHandler's notice detail and read find these notifications too.
 * Drive reports (DriveReportHomeActivity, DriveReportHistoryListActivity): home.json's drive_reports holds each driver's
 * reports (by login name), each uploaded days_ago days and minutes_ago minutes before its first listing (made a real
 * upload_time then); report_type 1 is pre-drive, 2 post-drive. The list answers the driver's reports of the asked type (0 all) within
 * the asked drive dates (0 unbounded), newest first, a page at a time; drive_report_show_config says which report
 * entries the home shows. A report's detail (FmgNotificationDetailActivity, from a drive report notice) is found by its id.
 * Geofence check-in (GeofenceCheckInActivity): the driver's default station is its station_id in home.json's attendance
 * stations (with its name), in range within the radius; a check-in (operation 1) is refused while checked in, a
 * check-out (2) while not; each driver's records are kept under backend.data("home").geofence_records, by uid, and a
 * day's log lists them newest first. The time check tells a driver who checked at the station within
 * geofence_repeat_seconds of the last check.
 * The driver's config (the drawer's performance entries, the delivery home's district filter): home.json's
 * driver_configs, by the driver's station id.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class HomeHandler implements Backend.Handler {
    static final int NOT_LOGGED_IN = 100001, EDIT_NOT_ALLOWED = 100107101, BAD_PARAM = 100107102, NO_LSP_ACCOUNT = 100107103,
            CLOCK_REFUSED = 100107104,
            JOB_NOT_FOUND = 100107105, JOB_ANSWERED = 100107106, JOB_FULL = 100107107, NOT_OWN_PLATE = 3010013;

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.route("GET", "/api/driverservice/app/profile", this::profile);
        backend.route("POST", "/api/driverservice/app/bank_account/edit/", this::editBankAccount);
        backend.route("GET", "/api/locker/account/channel_account/driver/detail", this::lspAccount);
        backend.route("GET", "/api/driver/covid/status/get", this::covidStatus);
        backend.route("POST", "/api/driver/covid/health/update", this::covidHealth);
        backend.route("POST", "/api/driver/covid/test_result/update", this::covidTest);
        backend.route("POST", "/api/driver/covid/vaccination/update", this::covidVaccination);
        backend.route("GET", "/api/wfm/common/check_gray_station", this::grayStation);
        backend.route("GET", "/api/driverservice/app/driver/config", this::driverConfig);
        backend.route("GET", "/api/wfm/app/attendance/shift/list", this::shiftList);
        backend.route("GET", "/api/wfm/app/attendance/clock/driver/record/list", this::clockRecords);
        backend.route("POST", "/api/wfm/app/attendance/clock/scan", this::clockScan);
        // the new geofence check-in: the driver's station, its fence (a square around the station's radius), whether a
        // point is inside, and a clock by position (in, or out when the driver's last record is a clock-in)
        backend.route("GET", "/api/wfm/app/attendance/clock/get_default_station", this::defaultStation);
        backend.route("POST", "/api/spx/smartsorting/mobile/zone/check_in/display", this::stationFence);
        backend.route("POST", "/api/spx/smartsorting/mobile/zone/check_in/match_point", req -> {
            synchronized (backend) {
                JsonObject match = new JsonObject();
                match.addProperty("is_matched", inStation(req.str("station_id"), req.body.get("latitude").getAsDouble(),
                        req.body.get("longitude").getAsDouble()));
                return Backend.ok(match);
            }
        });
        backend.route("POST", "/api/wfm/app/attendance/clock/scan_with_latitude", req -> {
            synchronized (backend) {
                JsonArray records = clockRecordsOf(req);
                if (records != null && !req.body.has("clock_type")) {
                    boolean clockedIn = records.size() > 0
                            && records.get(records.size() - 1).getAsJsonObject().get("clock_type").getAsInt() == 1;
                    req.body.addProperty("clock_type", clockedIn ? 2 : 1);
                }
                return clockScan(req);
            }
        });
        backend.route("GET", "/api/driverservice/app/attendance/shift/current", this::currentShift);
        backend.route("POST", "/api/driverservice/app/attendance/location/check", req -> {
            synchronized (backend) {
                JsonObject driver = req.driver();
                if (driver == null) {
                    return Backend.error(NOT_LOGGED_IN, "Please log in again");
                }
                JsonObject location = req.body.getAsJsonObject("location");
                JsonObject valid = new JsonObject();
                valid.addProperty("valid", inStation(driver.getAsJsonObject("user").get("station_id").getAsString(),
                        location.get("lat").getAsDouble(), location.get("lng").getAsDouble()) ? 1 : 0);
                return Backend.ok(valid);
            }
        });
        backend.route("POST", "/api/driverservice/app/attendance/clock", this::clockShift);
        backend.route("GET", "/api/driverservice/app/attendance/record/list", this::shiftRecords);
        backend.route("GET", "/api/driverservice/app/freelancer/job/list", this::jobList);
        backend.route("GET", "/api/driverservice/app/freelancer/job/search", this::jobSearch);
        backend.route("POST", "/api/driverservice/app/freelancer/job/accept", req -> answerJob(req, true));
        backend.route("POST", "/api/driverservice/app/freelancer/job/reject", req -> answerJob(req, false));
        backend.route("GET", "/api/driverservice/app/freelancer/job/type/list", req -> {
            synchronized (backend) {
                return Backend.ok(page(backend.data("home").getAsJsonArray("freelancer_job_types").deepCopy()));
            }
        });
        backend.route("GET", "/api/efficiency/app/get_default_station", req -> geofence(req, -1));
        backend.route("GET", "/api/efficiency/app/geo_check", req -> geofence(req, 0));
        backend.route("GET", "/api/efficiency/app/geo_time_check", req -> geofence(req, 0));
        backend.route("POST", "/api/efficiency/app/check_in", req -> geofence(req, 1));
        backend.route("POST", "/api/efficiency/app/check_out", req -> geofence(req, 2));
        backend.route("GET", "/api/efficiency/app/get_check_status", req -> geofence(req, 3));
        backend.route("GET", "/api/efficiency/app/check_info_log", this::geofenceLog);
        backend.route("POST", "/api/mobile/fleet_mgt/report/list", this::driveReports);
        backend.route("POST", "/api/mobile/fleet_mgt/report/detail", this::driveReportDetail);
        backend.route("GET", "/api/mobile/fleet_mgt/report/show_config/get", req -> {
            synchronized (backend) {
                return req.driver() == null ? Backend.error(NOT_LOGGED_IN, "Please log in again")
                        : Backend.ok(backend.data("home").getAsJsonObject("drive_report_show_config").deepCopy());
            }
        });
        backend.route("GET", "/api/mobile/fleet_mgt/report/config/get", req -> {
            synchronized (backend) {
                JsonElement form = backend.data("home").getAsJsonObject("drive_report_forms").get(req.query("report_type"));
                return req.driver() == null ? Backend.error(NOT_LOGGED_IN, "Please log in again")
                        : form == null ? Backend.error(BAD_PARAM, "Unknown report type") : Backend.ok(form.deepCopy());
            }
        });
        backend.route("GET", "/api/mobile/fleet_mgt/report/apollo/get", req -> {
            synchronized (backend) {
                return Backend.ok(backend.data("home").getAsJsonObject("drive_report_config").deepCopy());
            }
        });
        backend.route("GET", "/api/mobile/fleet_mgt/vehicle/list", req -> {
            synchronized (backend) {
                JsonArray vehicles = vehiclesOf(req);
                if (vehicles == null) {
                    return Backend.error(NOT_LOGGED_IN, "Please log in again");
                }
                JsonObject list = new JsonObject();
                list.add("vehicle_list", vehicles.deepCopy());
                return Backend.ok(list);
            }
        });
        backend.route("GET", "/api/mobile/fleet_mgt/report/check", this::checkDriveReport);
        backend.route("POST", "/api/mobile/fleet_mgt/report/last", this::lastDriveReport);
        backend.route("POST", "/api/mobile/fleet_mgt/report/create", req -> saveDriveReport(req, false));
        backend.route("POST", "/api/mobile/fleet_mgt/report/edit", req -> saveDriveReport(req, true));
    }

    /** The driver's config: home.json's driver_configs entry of the driver's station (its districts), or none set. */
    private JsonObject driverConfig(Backend.Request req) {
        JsonObject driver = req.driver();
        if (driver == null) {
            return Backend.error(NOT_LOGGED_IN, "Please log in again");
        }
        JsonObject configs = backend.data("home").getAsJsonObject("driver_configs");
        String station = driver.getAsJsonObject("user").get("station_id").getAsString();
        return Backend.ok(configs.has(station) ? configs.get(station).deepCopy() : new JsonObject());
    }

    /** The logged-in driver's covid declarations, made on first use; null when nobody is logged in. */
    private JsonObject covidOf(Backend.Request req) {
        JsonObject driver = req.driver();
        if (driver == null) {
            return null;
        }
        String uid = driver.getAsJsonObject("user").get("uid").getAsString();
        JsonObject home = backend.data("home");
        JsonObject covid = home.has("covid") ? home.getAsJsonObject("covid") : new JsonObject();
        home.add("covid", covid);
        if (!covid.has(uid)) {
            covid.add(uid, home.getAsJsonObject("covid_defaults").deepCopy());
        }
        return covid.getAsJsonObject(uid);
    }

    private JsonObject covidStatus(Backend.Request req) {
        synchronized (backend) {
            JsonObject covid = covidOf(req);
            return covid == null ? Backend.error(NOT_LOGGED_IN, "Please log in again") : Backend.ok(covid.deepCopy());
        }
    }

    private JsonObject covidHealth(Backend.Request req) {
        synchronized (backend) {
            JsonObject covid = covidOf(req);
            if (covid == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            JsonArray detail = req.body.has("health_detail") ? req.body.getAsJsonArray("health_detail") : new JsonArray();
            if (detail.size() == 0) {
                return Backend.error(BAD_PARAM, "Please choose your health status");
            }
            JsonObject health = covid.getAsJsonObject("health_result");
            long now = System.currentTimeMillis() / 1000;
            boolean healthy = detail.size() == 1 && detail.get(0).getAsInt() == 0;
            health.addProperty("health_status", healthy ? 1 : 2);
            health.add("health_detail", detail);
            health.addProperty("health_mtime", now);
            health.addProperty("health_expired_time", now + 3600L * health.get("health_expired_hour").getAsInt());
            return Backend.ok(health.deepCopy());
        }
    }

    private JsonObject covidTest(Backend.Request req) {
        synchronized (backend) {
            JsonObject covid = covidOf(req);
            if (covid == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            int status = req.body.has("test_status") ? req.body.get("test_status").getAsInt() : 0;
            String url = req.str("test_url");
            if ((status != 1 && status != 2) || url.isEmpty()) {
                return Backend.error(BAD_PARAM, "Please choose the test result and add its photo");
            }
            JsonObject test = covid.getAsJsonObject("test_result");
            long now = System.currentTimeMillis() / 1000;
            test.addProperty("test_status", status);
            test.addProperty("test_url", url);
            test.addProperty("test_mtime", now);
            test.addProperty("test_expired_time", now + 3600L * test.get("test_expired_hour").getAsInt());
            return Backend.ok(test.deepCopy());
        }
    }

    private JsonObject covidVaccination(Backend.Request req) {
        synchronized (backend) {
            JsonObject covid = covidOf(req);
            if (covid == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            String first = req.str("first_vaccination_url"), second = req.str("second_vaccination_url");
            if (first.isEmpty() && second.isEmpty()) {
                return Backend.error(BAD_PARAM, "Please add a vaccination photo");
            }
            JsonObject vaccination = covid.getAsJsonObject("vaccination_result");
            vaccination.addProperty("vaccination_status", !first.isEmpty() && !second.isEmpty() ? 1 : 0);
            vaccination.addProperty("first_vaccination_url", first);
            vaccination.addProperty("second_vaccination_url", second);
            vaccination.addProperty("vaccination_mtime", System.currentTimeMillis() / 1000);
            return Backend.ok(vaccination.deepCopy());
        }
    }

    private JsonObject grayStation(Backend.Request req) {
        synchronized (backend) {
            return Backend.ok(backend.data("home").getAsJsonObject("attendance").getAsJsonObject("gray_station").deepCopy());
        }
    }

    /** Start of the asked day (yyyy-MM-dd) in seconds; -1 when the date doesn't parse. */
    private static long dayStart(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return -1;
        }
    }

    private static JsonObject page(JsonArray list) {
        JsonObject data = new JsonObject();
        data.addProperty("pageno", 1);
        data.addProperty("count", list.size());
        data.addProperty("total", list.size());
        data.add("list", list);
        return data;
    }

    private JsonObject shiftList(Backend.Request req) {
        synchronized (backend) {
            long day = dayStart(req.query("date"));
            if (req.driver() == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            if (day < 0) {
                return Backend.error(BAD_PARAM, "Please choose a date");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : backend.data("home").getAsJsonObject("attendance").getAsJsonArray("shifts")) {
                JsonObject shift = e.getAsJsonObject();
                JsonObject slot = new JsonObject();
                slot.addProperty("shift_id", shift.get("shift_id").getAsString());
                slot.addProperty("start_time", day + 3600L * shift.get("start_hour").getAsInt());
                slot.addProperty("end_time", day + 3600L * shift.get("end_hour").getAsInt());
                list.add(slot);
            }
            return Backend.ok(page(list));
        }
    }

    /** The logged-in driver's clock records, oldest first; null when nobody is logged in. */
    private JsonArray clockRecordsOf(Backend.Request req) {
        return recordsOf(req, "clock_records");
    }

    /** The driver's records under backend.data("home")'s key, by uid, made on first use; null when nobody is logged in. */
    private JsonArray recordsOf(Backend.Request req, String key) {
        JsonObject driver = req.driver();
        if (driver == null) {
            return null;
        }
        String uid = driver.getAsJsonObject("user").get("uid").getAsString();
        JsonObject home = backend.data("home");
        JsonObject records = home.has(key) ? home.getAsJsonObject(key) : new JsonObject();
        home.add(key, records);
        if (!records.has(uid)) {
            records.add(uid, new JsonArray());
        }
        return records.getAsJsonArray(uid);
    }

    private JsonObject clockRecords(Backend.Request req) {
        synchronized (backend) {
            JsonArray records = clockRecordsOf(req);
            long day = dayStart(req.query("date"));
            if (records == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : records) {
                long time = e.getAsJsonObject().get("clock_time").getAsLong();
                if (time >= day && time < day + 86400) {
                    list.add(e.deepCopy());
                }
            }
            return Backend.ok(page(list));
        }
    }

    private JsonObject clockScan(Backend.Request req) {
        synchronized (backend) {
            JsonArray records = clockRecordsOf(req);
            if (records == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            int type = req.body.has("clock_type") ? req.body.get("clock_type").getAsInt() : 0;
            boolean clockedIn = records.size() > 0
                    && records.get(records.size() - 1).getAsJsonObject().get("clock_type").getAsInt() == 1;
            if (type != 1 && type != 2) {
                return Backend.error(BAD_PARAM, "Unknown clock type");
            }
            if (type == 1 && clockedIn) {
                return Backend.error(CLOCK_REFUSED, "You have already clocked in");
            }
            if (type == 2 && !clockedIn) {
                return Backend.error(CLOCK_REFUSED, "Please clock in first");
            }
            boolean inRange = inStation(req.str("station_id"), req.body.get("latitude").getAsDouble(),
                    req.body.get("longitude").getAsDouble());
            JsonObject record = new JsonObject();
            record.addProperty("clock_type", type);
            record.addProperty("clock_time", System.currentTimeMillis() / 1000);
            record.addProperty("clock_range_type", inRange ? 1 : 2);
            records.add(record);
            return Backend.ok(record.deepCopy());
        }
    }

    /**
     * Geofence check-in: the driver's default station (step -1), a station's geo and time check (0), a check-in (1) or
     * check-out (2) kept under backend.data("home").geofence_records, and whether the driver is checked in (3).
     */
    private JsonObject geofence(Backend.Request req, int step) {
        synchronized (backend) {
            JsonArray records = recordsOf(req, "geofence_records");
            if (records == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            JsonObject last = records.size() == 0 ? null : records.get(records.size() - 1).getAsJsonObject();
            boolean checkedIn = last != null && last.get("operation_type").getAsInt() == 1;
            JsonObject answer = new JsonObject();
            if (step == 3) {
                answer.addProperty("check_status", checkedIn);
                return Backend.ok(answer);
            }
            String station = step == -1 ? req.driver().getAsJsonObject("user").get("station_id").getAsString() : arg(req, "station_id");
            JsonObject place = backend.data("home").getAsJsonObject("attendance").getAsJsonObject("stations").getAsJsonObject(station);
            if (place == null) {
                return Backend.error(BAD_PARAM, "Unknown station");
            }
            answer.addProperty("station_id", Integer.parseInt(station));
            answer.addProperty("station_name", place.get("station_name").getAsString());
            answer.addProperty("in_geo", inStation(station, Double.parseDouble(arg(req, "latitude")), Double.parseDouble(arg(req, "longitude"))));
            if (step == -1) {
                answer.addProperty("station_available", true);
            } else if (step == 0) {
                // in time: the driver checked at this station within the repeat window (seconds), at last_check_time
                long window = backend.data("home").getAsJsonObject("attendance").get("geofence_repeat_seconds").getAsLong();
                boolean recent = last != null && last.get("station_id").getAsString().equals(station)
                        && System.currentTimeMillis() / 1000 - last.get("updated_time").getAsLong() < window;
                answer.addProperty("in_time", recent);
                answer.addProperty("last_check_time", last == null ? 0 : last.get("updated_time").getAsLong());
            } else {
                if (step == 1 && checkedIn) {
                    return Backend.error(CLOCK_REFUSED, "You have already checked in");
                }
                if (step == 2 && !checkedIn) {
                    return Backend.error(CLOCK_REFUSED, "Please check in first");
                }
                answer.addProperty("operation_type", step);
                answer.addProperty("operator", req.driver().getAsJsonObject("user").get("name").getAsString());
                answer.addProperty("updated_time", System.currentTimeMillis() / 1000);
                records.add(answer);
                return Backend.ok(answer.deepCopy());
            }
            return Backend.ok(answer);
        }
    }

    /** A query parameter of a GET, else the body's field. */
    private static String arg(Backend.Request req, String name) {
        return req.query(name) != null ? req.query(name) : req.str(name);
    }

    /** The driver's geofence records of the day of the asked time (seconds, or milliseconds from the history screen), newest first. */
    private JsonObject geofenceLog(Backend.Request req) {
        synchronized (backend) {
            JsonArray records = recordsOf(req, "geofence_records");
            if (records == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            long time = Long.parseLong(req.query("time"));
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.setTimeInMillis(time > 100000000000L ? time : time * 1000);
            day.set(java.util.Calendar.HOUR_OF_DAY, 0);
            day.set(java.util.Calendar.MINUTE, 0);
            day.set(java.util.Calendar.SECOND, 0);
            long start = day.getTimeInMillis() / 1000;
            JsonArray list = new JsonArray();
            for (int i = records.size() - 1; i >= 0; i--) {
                long at = records.get(i).getAsJsonObject().get("updated_time").getAsLong();
                if (at >= start && at < start + 86400) {
                    list.add(records.get(i).deepCopy());
                }
            }
            return Backend.ok(page(list));
        }
    }

    /** Whether the place is within the station's radius (home.json attendance.stations). */
    private JsonObject defaultStation(Backend.Request req) {
        synchronized (backend) {
            if (req.driver() == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            String id = req.driver().getAsJsonObject("user").get("station_id").getAsString();
            JsonObject station = backend.data("home").getAsJsonObject("attendance").getAsJsonObject("stations").getAsJsonObject(id);
            if (station == null) {
                return Backend.error(BAD_PARAM, "Unknown station");
            }
            JsonObject answer = station.deepCopy();
            answer.addProperty("station_id", Integer.parseInt(id));
            return Backend.ok(answer);
        }
    }

    /** The station's fence as one GeoJSON polygon ([lng, lat] points) of the square that holds its radius. */
    private JsonObject stationFence(Backend.Request req) {
        synchronized (backend) {
            JsonObject station = backend.data("home").getAsJsonObject("attendance").getAsJsonObject("stations")
                    .getAsJsonObject(req.str("station_id"));
            if (station == null) {
                return Backend.error(BAD_PARAM, "Unknown station");
            }
            double lat = station.get("latitude").getAsDouble();
            double lng = station.get("longitude").getAsDouble();
            double dLat = Math.toDegrees(station.get("radius_m").getAsDouble() / 6371000);
            double dLng = dLat / Math.cos(Math.toRadians(lat));
            JsonArray ring = new JsonArray();
            for (double[] corner : new double[][]{{-1, -1}, {1, -1}, {1, 1}, {-1, 1}, {-1, -1}}) {
                JsonArray point = new JsonArray();
                point.add(lng + corner[0] * dLng);
                point.add(lat + corner[1] * dLat);
                ring.add(point);
            }
            JsonObject geo = new JsonObject();
            geo.addProperty("type", "Polygon");
            geo.add("coordinates", new JsonArray());
            geo.getAsJsonArray("coordinates").add(ring);
            JsonObject cell = new JsonObject();
            cell.addProperty("cell_name", station.get("station_name").getAsString());
            cell.add("cell_geo_info", geo);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", Integer.parseInt(req.str("station_id")));
            answer.add("layer_cell_list", new JsonArray());
            answer.getAsJsonArray("layer_cell_list").add(cell);
            return Backend.ok(answer);
        }
    }

    private boolean inStation(String stationId, double lat, double lng) {
        JsonObject station = backend.data("home").getAsJsonObject("attendance").getAsJsonObject("stations")
                .getAsJsonObject(stationId);
        if (station == null) {
            return false;
        }
        double dLat = Math.toRadians(lat - station.get("latitude").getAsDouble());
        double dLng = Math.toRadians(lng - station.get("longitude").getAsDouble()) * Math.cos(Math.toRadians(lat));
        return 6371000 * Math.hypot(dLat, dLng) <= station.get("radius_m").getAsDouble();
    }

    /** The driver's clock times of one shift on one day ("<id>@<day start>"), made on first use; null when nobody is logged in. */
    private JsonObject shiftClock(Backend.Request req, int shiftId, long day) {
        JsonObject driver = req.driver();
        if (driver == null) {
            return null;
        }
        String uid = driver.getAsJsonObject("user").get("uid").getAsString();
        JsonObject home = backend.data("home");
        JsonObject clocks = home.has("shift_clocks") ? home.getAsJsonObject("shift_clocks") : new JsonObject();
        home.add("shift_clocks", clocks);
        JsonObject mine = clocks.has(uid) ? clocks.getAsJsonObject(uid) : new JsonObject();
        clocks.add(uid, mine);
        String key = shiftId + "@" + day;
        if (!mine.has(key)) {
            JsonObject clock = new JsonObject();
            clock.addProperty("checkin_time", 0);
            clock.addProperty("checkout_time", 0);
            mine.add(key, clock);
        }
        return mine.getAsJsonObject(key);
    }

    private static long todayStart() {
        return dayStart(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
    }

    /** The current shift (shift_id, start, end, clock times) and the next one, from today's shifts on. */
    private JsonObject shiftInfo(Backend.Request req) {
        long now = System.currentTimeMillis() / 1000, today = todayStart();
        JsonArray shifts = backend.data("home").getAsJsonObject("attendance").getAsJsonArray("shifts");
        JsonObject info = new JsonObject();
        info.addProperty("without_shift_flag", 0);
        info.addProperty("shift_id", 0);
        info.addProperty("next_shift_id", 0);
        for (long day = today; day <= today + 86400; day += 86400) {
            for (JsonElement e : shifts) {
                JsonObject shift = e.getAsJsonObject();
                int id = shift.get("id").getAsInt();
                long start = day + 3600L * shift.get("start_hour").getAsInt(), end = day + 3600L * shift.get("end_hour").getAsInt();
                JsonObject clock = shiftClock(req, id, day);
                if (clock.get("checkout_time").getAsLong() > 0 || (end < now && clock.get("checkin_time").getAsLong() == 0)) {
                    continue;
                }
                if (info.get("shift_id").getAsInt() == 0) {
                    info.addProperty("shift_id", id);
                    info.addProperty("start_time", start);
                    info.addProperty("end_time", end);
                    info.addProperty("checkin_time", clock.get("checkin_time").getAsLong());
                    info.addProperty("checkout_time", clock.get("checkout_time").getAsLong());
                    info.addProperty("day", day);
                } else if (info.get("next_shift_id").getAsInt() == 0) {
                    info.addProperty("next_shift_id", id);
                    info.addProperty("next_shift_start_time", start);
                    info.addProperty("next_shift_end_time", end);
                }
            }
        }
        return info;
    }

    private JsonObject currentShift(Backend.Request req) {
        synchronized (backend) {
            return req.driver() == null ? Backend.error(NOT_LOGGED_IN, "Please log in again") : Backend.ok(shiftInfo(req));
        }
    }

    private JsonObject clockShift(Backend.Request req) {
        synchronized (backend) {
            if (req.driver() == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            int type = req.body.has("clock_type") ? req.body.get("clock_type").getAsInt() : 0;
            int shiftId = req.body.has("shift_id") ? req.body.get("shift_id").getAsInt() : 0;
            JsonObject current = shiftInfo(req);
            if ((type != 1 && type != 2) || shiftId == 0 || shiftId != current.get("shift_id").getAsInt()) {
                return Backend.error(BAD_PARAM, "This shift can't be clocked now");
            }
            JsonObject clock = shiftClock(req, shiftId, current.get("day").getAsLong());
            boolean clockedIn = clock.get("checkin_time").getAsLong() > 0;
            if (type == 1 && clockedIn) {
                return Backend.error(CLOCK_REFUSED, "You have already clocked in");
            }
            if (type == 2 && !clockedIn) {
                return Backend.error(CLOCK_REFUSED, "Please clock in first");
            }
            long now = System.currentTimeMillis() / 1000;
            clock.addProperty(type == 1 ? "checkin_time" : "checkout_time", now);
            JsonObject next = shiftInfo(req);
            JsonObject result = new JsonObject();
            result.addProperty("result", 1);
            result.addProperty("checkin_time", now);
            result.addProperty("without_shift_flag", 0);
            boolean moved = next.get("shift_id").getAsInt() != shiftId;
            result.addProperty("next_shift_id", moved ? next.get("shift_id").getAsInt() : next.get("next_shift_id").getAsInt());
            result.addProperty("next_shift_start_time", moved ? next.get("start_time").getAsLong() : next.has("next_shift_start_time") ? next.get("next_shift_start_time").getAsLong() : 0);
            result.addProperty("next_shift_end_time", moved ? next.get("end_time").getAsLong() : next.has("next_shift_end_time") ? next.get("next_shift_end_time").getAsLong() : 0);
            return Backend.ok(result);
        }
    }

    private JsonObject shiftRecords(Backend.Request req) {
        synchronized (backend) {
            JsonObject driver = req.driver();
            if (driver == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            String month = String.format("%04d-%02d", Integer.parseInt(req.query("year")), Integer.parseInt(req.query("month")));
            JsonObject home = backend.data("home");
            String uid = driver.getAsJsonObject("user").get("uid").getAsString();
            JsonObject mine = home.has("shift_clocks") && home.getAsJsonObject("shift_clocks").has(uid)
                    ? home.getAsJsonObject("shift_clocks").getAsJsonObject(uid) : new JsonObject();
            JsonArray list = new JsonArray();
            for (String key : mine.keySet()) {
                int shiftId = Integer.parseInt(key.substring(0, key.indexOf('@')));
                long day = Long.parseLong(key.substring(key.indexOf('@') + 1));
                if (!new SimpleDateFormat("yyyy-MM").format(new java.util.Date(day * 1000)).equals(month)) {
                    continue;
                }
                for (JsonElement e : home.getAsJsonObject("attendance").getAsJsonArray("shifts")) {
                    JsonObject shift = e.getAsJsonObject();
                    if (shift.get("id").getAsInt() != shiftId) {
                        continue;
                    }
                    long start = day + 3600L * shift.get("start_hour").getAsInt(), end = day + 3600L * shift.get("end_hour").getAsInt();
                    for (int type = 1; type <= 2; type++) {
                        long time = mine.getAsJsonObject(key).get(type == 1 ? "checkin_time" : "checkout_time").getAsLong();
                        if (time == 0) {
                            continue;
                        }
                        JsonObject record = new JsonObject();
                        record.addProperty("id", list.size() + 1);
                        record.addProperty("shift_id", shiftId);
                        record.addProperty("start_time", start);
                        record.addProperty("end_time", end);
                        record.addProperty("check_time", time);
                        record.addProperty("clock_type", type);
                        record.addProperty("result", (type == 1 ? time > start : time < end) ? 2 : 1);
                        list.add(record);
                    }
                }
            }
            return Backend.ok(page(list));
        }
    }

    /** The logged-in driver's freelancer job notifications; null when nobody is logged in. */
    private JsonArray jobsOf(Backend.Request req) {
        JsonObject driver = req.driver();
        if (driver == null) {
            return null;
        }
        JsonObject jobs = backend.data("home").getAsJsonObject("freelancer_jobs");
        String login = driver.get("login_name").getAsString();
        if (!jobs.has(login)) {
            jobs.add(login, new JsonArray());
        }
        return jobs.getAsJsonArray(login);
    }

    /** The list row of a job notification (BriefFreelancerJobEntity). */
    private static JsonObject brief(JsonObject notification) {
        JsonObject job = notification.getAsJsonObject("job_info");
        JsonObject row = new JsonObject();
        row.addProperty("notification_id", notification.get("id").getAsLong());
        row.addProperty("notification_title", notification.get("notification_title").getAsString());
        row.addProperty("read_status", notification.get("read_status").getAsInt());
        row.addProperty("job_push_time", notification.get("push_time").getAsLong());
        row.addProperty("job_number", job.get("job_number").getAsString());
        row.addProperty("start_time", job.get("start_time").getAsLong());
        row.addProperty("end_time", job.get("end_time").getAsLong());
        row.addProperty("job_driver_rel_status", job.get("job_driver_rel_status").getAsInt());
        return row;
    }

    private static int tabOf(JsonObject notification) {
        int status = notification.getAsJsonObject("job_info").get("job_driver_rel_status").getAsInt();
        return status == 0 ? 1 : status == 1 ? 2 : 3;
    }

    /** One page (pageno from 1) of the rows, with the job counts of each tab. */
    private static JsonObject jobPage(JsonArray all, JsonArray rows, Backend.Request req) {
        int pageno = Math.max(1, Integer.parseInt(req.query("pageno"))), count = Integer.parseInt(req.query("count"));
        JsonArray list = new JsonArray();
        for (int i = (pageno - 1) * count; i < rows.size() && i < pageno * count; i++) {
            list.add(rows.get(i));
        }
        int[] totals = new int[4];
        for (JsonElement e : all) {
            totals[tabOf(e.getAsJsonObject())]++;
        }
        JsonObject data = page(list);
        data.addProperty("pageno", pageno);
        data.addProperty("total", rows.size());
        data.addProperty("pending_total", totals[1]);
        data.addProperty("accepted_total", totals[2]);
        data.addProperty("finished_total", totals[3]);
        return data;
    }

    private JsonObject jobList(Backend.Request req) {
        synchronized (backend) {
            JsonArray jobs = jobsOf(req);
            if (jobs == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            int tab = Integer.parseInt(req.query("page_type"));
            JsonArray rows = new JsonArray();
            for (JsonElement e : jobs) {
                if (tabOf(e.getAsJsonObject()) == tab) {
                    rows.add(brief(e.getAsJsonObject()));
                }
            }
            return Backend.ok(jobPage(jobs, rows, req));
        }
    }

    private JsonObject jobSearch(Backend.Request req) {
        synchronized (backend) {
            JsonArray jobs = jobsOf(req);
            if (jobs == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            String keyword = req.query("keyword").trim().toLowerCase();
            JsonArray rows = new JsonArray();
            for (JsonElement e : jobs) {
                JsonObject row = brief(e.getAsJsonObject());
                if (!keyword.isEmpty() && (row.get("job_number").getAsString().toLowerCase().contains(keyword)
                        || row.get("notification_title").getAsString().toLowerCase().contains(keyword))) {
                    rows.add(row);
                }
            }
            return Backend.ok(jobPage(jobs, rows, req));
        }
    }

    private static JsonObject jobById(JsonArray jobs, long id) {
        for (JsonElement e : jobs) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject answerJob(Backend.Request req, boolean accept) {
        synchronized (backend) {
            JsonArray jobs = jobsOf(req);
            if (jobs == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            JsonObject notification = jobById(jobs, req.body.has("notification_id") ? req.body.get("notification_id").getAsLong() : 0);
            if (notification == null) {
                return Backend.error(JOB_NOT_FOUND, "The job was not found");
            }
            JsonObject job = notification.getAsJsonObject("job_info");
            if (job.get("job_driver_rel_status").getAsInt() != 0) {
                return Backend.error(JOB_ANSWERED, "This job has already been answered");
            }
            if (accept) {
                int accepted = job.get("accept_freelancer_count").getAsInt();
                if (accepted >= job.get("required_freelancer_count").getAsInt()) {
                    return Backend.error(JOB_FULL, "All freelancers of this job have been taken");
                }
                job.addProperty("accept_freelancer_count", accepted + 1);
            } else {
                job.addProperty("reject_freelancer_count", job.get("reject_freelancer_count").getAsInt() + 1);
            }
            job.addProperty("job_driver_rel_status", accept ? 1 : 2);
            notification.addProperty("read_status", 2);
            return Backend.ok(notification.deepCopy());
        }
    }

    private JsonObject lspAccount(Backend.Request req) {
        synchronized (backend) {
            JsonObject driver = req.driver();
            if (driver == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            JsonObject accounts = backend.data("home").getAsJsonObject("lsp_accounts");
            String login = driver.get("login_name").getAsString();
            if (!accounts.has(login)) {
                return Backend.error(NO_LSP_ACCOUNT, "You have no locker account");
            }
            return Backend.ok(accounts.getAsJsonObject(login).deepCopy());
        }
    }

    /** The logged-in driver's profile, made on first use; null when nobody is logged in. */
    private JsonObject profileOf(Backend.Request req) {
        JsonObject driver = req.driver();
        if (driver == null) {
            return null;
        }
        JsonObject user = driver.getAsJsonObject("user");
        String uid = user.get("uid").getAsString();
        JsonObject home = backend.data("home");
        JsonObject profiles = home.has("profiles") ? home.getAsJsonObject("profiles") : new JsonObject();
        home.add("profiles", profiles);
        if (!profiles.has(uid)) {
            JsonObject profile = home.getAsJsonObject("profile_defaults").deepCopy();
            profile.addProperty("driver_id", user.get("uid").getAsLong());
            profile.addProperty("driver_name", user.has("name") ? user.get("name").getAsString() : "");
            profile.addProperty("contact_number", user.has("phone") ? user.get("phone").getAsString() : "");
            profiles.add(uid, profile);
        }
        return profiles.getAsJsonObject(uid);
    }

    private JsonObject profile(Backend.Request req) {
        synchronized (backend) {
            JsonObject profile = profileOf(req);
            return profile == null ? Backend.error(NOT_LOGGED_IN, "Please log in again") : Backend.ok(profile.deepCopy());
        }
    }

    private JsonObject editBankAccount(Backend.Request req) {
        synchronized (backend) {
            JsonObject profile = profileOf(req);
            if (profile == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            if (!profile.get("can_edit").getAsBoolean() || profile.get("pending_approval").getAsBoolean()) {
                return Backend.error(EDIT_NOT_ALLOWED, "The bank account can't be edited now");
            }
            for (String key : new String[]{"bank_name", "account_number", "account_name"}) {
                if (!req.body.has(key) || req.body.get(key).getAsString().trim().isEmpty()) {
                    return Backend.error(BAD_PARAM, "Please fill in " + key.replace('_', ' '));
                }
            }
            for (String key : new String[]{"bank_name", "account_number", "account_name"}) {
                profile.addProperty(key, req.body.get(key).getAsString().trim());
            }
            int count = profile.get("edit_count").getAsInt() + 1;
            profile.addProperty("edit_count", count);
            profile.addProperty("pending_approval", true);
            profile.addProperty("can_edit", count < profile.get("max_count").getAsInt());
            return Backend.ok(new JsonObject());
        }
    }

    private JsonObject driveReports(Backend.Request req) {
        synchronized (backend) {
            JsonObject driver = req.driver();
            if (driver == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            JsonArray reports = driveReportsOf(driver);
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonElement e : reports) {
                JsonObject report = dated(e.getAsJsonObject());
                long time = report.get("upload_time").getAsLong();
                int type = req.body.has("report_type") ? req.body.get("report_type").getAsInt() : 0;
                long start = req.body.has("drive_date_start") ? req.body.get("drive_date_start").getAsLong() : 0;
                long end = req.body.has("drive_date_end") ? req.body.get("drive_date_end").getAsLong() : 0;
                if ((type == 0 || type == report.get("report_type").getAsInt()) && (start == 0 || time >= start) && (end == 0 || time <= end)) {
                    rows.add(report);
                }
            }
            rows.sort((a, b) -> Long.compare(b.get("upload_time").getAsLong(), a.get("upload_time").getAsLong()));
            int pageNo = Math.max(1, req.body.has("pageno") ? req.body.get("pageno").getAsInt() : 1);
            int count = req.body.has("count") && req.body.get("count").getAsInt() > 0 ? req.body.get("count").getAsInt() : 20;
            JsonArray list = new JsonArray();
            for (int i = (pageNo - 1) * count; i < Math.min(rows.size(), pageNo * count); i++) {
                list.add(rows.get(i).deepCopy());
            }
            JsonObject page = new JsonObject();
            page.addProperty("pageno", pageNo);
            page.addProperty("count", count);
            page.addProperty("total", rows.size());
            page.add("list", list);
            return Backend.ok(page);
        }
    }

    /** The report with its upload time made real on its first listing (days_ago and minutes_ago before now). */
    private static JsonObject dated(JsonObject report) {
        if (report.has("days_ago")) {
            report.addProperty("upload_time", System.currentTimeMillis() / 1000L
                    - report.remove("days_ago").getAsLong() * 86400L - report.remove("minutes_ago").getAsLong() * 60L);
        }
        return report;
    }

    /** The driver's drive reports (a list kept from the first ask of a driver who has none). */
    private JsonArray driveReportsOf(JsonObject driver) {
        JsonObject all = backend.data("home").getAsJsonObject("drive_reports");
        String login = driver.get("login_name").getAsString();
        if (!all.has(login)) {
            all.add(login, new JsonArray());
        }
        return all.getAsJsonArray(login);
    }

    /** One of the driver's drive reports by its id (a drive report notice's report_unique_id). */
    private JsonObject driveReportDetail(Backend.Request req) {
        synchronized (backend) {
            JsonObject driver = req.driver();
            if (driver == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            JsonArray reports = driveReportsOf(driver);
            for (JsonElement e : reports) {
                if (e.getAsJsonObject().get("id").getAsLong() == req.body.get("id").getAsLong()) {
                    return Backend.ok(dated(e.getAsJsonObject()).deepCopy());
                }
            }
            return Backend.error(BAD_PARAM, "Drive report not found");
        }
    }

    /** The driver's vehicles (home.json's drive_report_vehicles, by login name), or null when nobody is logged in. */
    private JsonArray vehiclesOf(Backend.Request req) {
        JsonObject driver = req.driver();
        if (driver == null) {
            return null;
        }
        JsonElement vehicles = backend.data("home").getAsJsonObject("drive_report_vehicles").get(driver.get("login_name").getAsString());
        return vehicles == null ? new JsonArray() : vehicles.getAsJsonArray();
    }

    /** A plate may be reported on by a driver whose vehicles hold it; another plate is refused (not the driver's own). */
    private JsonObject checkDriveReport(Backend.Request req) {
        synchronized (backend) {
            JsonArray vehicles = vehiclesOf(req);
            if (vehicles == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            for (JsonElement v : vehicles) {
                if (v.getAsJsonObject().get("plate_number").getAsString().equalsIgnoreCase(String.valueOf(req.query("plate_number")).trim())) {
                    return Backend.ok(new JsonObject());
                }
            }
            return Backend.error(NOT_OWN_PLATE, "This vehicle is not yours");
        }
    }

    /** The driver's latest report of the asked type (a post-drive form starts from the last pre-drive report), or an empty one. */
    private JsonObject lastDriveReport(Backend.Request req) {
        synchronized (backend) {
            JsonObject driver = req.driver();
            if (driver == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            JsonArray reports = driveReportsOf(driver);
            JsonObject last = new JsonObject();
            for (JsonElement e : reports) {
                JsonObject report = dated(e.getAsJsonObject());
                if (report.get("report_type").getAsInt() == req.body.get("report_type").getAsInt()
                        && (!last.has("upload_time") || report.get("upload_time").getAsLong() > last.get("upload_time").getAsLong())) {
                    last = report;
                }
            }
            return Backend.ok(last.deepCopy());
        }
    }

    /**
     * A submitted form: a new report of the driver (pending, status 1), or the answers of the driver's report
     * id replaced when edited (pending again); a report the driver may not update is refused.
     */
    private JsonObject saveDriveReport(Backend.Request req, boolean edit) {
        synchronized (backend) {
            JsonObject driver = req.driver();
            if (driver == null) {
                return Backend.error(NOT_LOGGED_IN, "Please log in again");
            }
            JsonArray reports = driveReportsOf(driver);
            JsonObject report = null;
            if (edit) {
                for (JsonElement e : reports) {
                    if (e.getAsJsonObject().get("id").getAsLong() == req.body.get("id").getAsLong()) {
                        report = e.getAsJsonObject();
                    }
                }
                if (report == null || !report.get("driver_able_update").getAsBoolean()) {
                    return Backend.error(EDIT_NOT_ALLOWED, "This report can't be edited");
                }
            } else {
                long id = 7001;
                for (JsonElement e : reports) {
                    id = Math.max(id, e.getAsJsonObject().get("id").getAsLong() + 1);
                }
                report = new JsonObject();
                report.addProperty("id", id);
                report.addProperty("report_id", String.format("DR%05d", id));
                JsonObject name = new JsonObject();
                JsonObject user = driver.getAsJsonObject("user");
                name.addProperty("driver_name", user.has("name") ? user.get("name").getAsString() : "");
                report.add("driver", name);
                reports.add(report);
            }
            for (String key : new String[]{"report_type", "plate_number", "report_date", "trip_type", "trip_function",
                    "assigned_hub_id", "trip_number_list", "completion_of_drive", "report_questions"}) {
                if (req.body.has(key)) {
                    report.add(key, req.body.get(key).deepCopy());
                }
            }
            report.addProperty("upload_time", System.currentTimeMillis() / 1000L);
            report.addProperty("status", 1);
            report.addProperty("driver_able_update", false);
            return Backend.ok(new JsonObject());
        }
    }
}
