/*
 * Static helpers for AWB code detection. They trim a list of detected codes, decode a photo into a
 * Bitmap at a size chosen by the remote detection strategy, and report detection outcomes as SLA
 * records. Every method first consults the Robust PatchProxy, and a supported patch result
 * replaces the method's own work. reportRecipientDetect and reportTakePhotoScene turn outcomes
 * into biz codes 0, -2 or -1 and hand them to reportSla. reportSla names the record by scene and
 * sends it to MonitorCore. SceneState carries one take-photo scene's counter and flags between
 * calls.
 */
package com.dalveren.spx.proof.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.android.business.monitor.MonitorCore;
import com.dalveren.sc.android.business.monitor.events.SlaRecord;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sca.camerascanner.core.camera.bga.BitmapLoader;
import com.dalveren.sca.camerascanner.core.utils.ScreenUtils;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.RemoteConfigManager;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.proof.bean.params.UpdateRecipientParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AwbUtils {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Keeps the first occurrence of each entry that passes isLengthValid, in input order, and
	 * stops at seven codes. For example, valid [A, A, B] gives [A, B]. A null list gives an empty
	 * list.
	 */
	public static List<String> filterValidAwbCodes(List<String> list) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 9481, new Class[]{List.class}, List.class);
		if (proxy.isSupported) {
			return (List) proxy.result;
		}
		ArrayList validCodes = new ArrayList();
		if (list == null) {
			return validCodes;
		}
		Iterator<String> it = list.iterator();
		while (true) {
			if (!it.hasNext()) {
				break;
			}
			String next = it.next();
			if (StringCheckUtil.isLengthValid(next) && !validCodes.contains(next)) {
				validCodes.add(next);
				if (validCodes.size() >= 7) {
					break;
				}
			}
		}
		return validCodes;
	}

	/**
	 * First decodes bounds only to read the image size, then decodes again with a sample size. The
	 * sample size is the image's shorter side divided by 720 on screens whose shorter side is at
	 * most 1080, and by 1080 otherwise.
	 */
	public static Bitmap decodeBitmapByScreen(String filePath) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 9483, new Class[]{String.class}, Bitmap.class);
		if (proxy.isSupported) {
			return (Bitmap) proxy.result;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		Point point = ScreenUtils.getScreenSize(AppContextHolder.getContext());
		// Example: a 3000x4000 photo on a 1080x2400 screen gives 3000 / 720 = 4.
		int min = Math.min(options.outHeight, options.outWidth) / (Math.min(point.x, point.y) <= 1080 ? 720 : 1080);
		// An image smaller than the divisor gives 0, which is raised to 1, meaning full size.
		if (min <= 0) {
			min = 1;
		}
		options.inSampleSize = min;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filePath, options);
	}

	/**
	 * Doubles the sample size while halving the shorter side until that side is at most 960. For
	 * example, 3000 becomes 1500 and then 750, giving inSampleSize 4.
	 */
	public static Bitmap decodeBitmapWithinLimit(String filePath) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 9482, new Class[]{String.class}, Bitmap.class);
		if (proxy.isSupported) {
			return (Bitmap) proxy.result;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		int min = Math.min(options.outHeight, options.outWidth);
		int inSampleSize = 1;
		while (min > 960) {
			min /= 2;
			inSampleSize *= 2;
		}
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filePath, options);
	}

	/**
	 * Picks a decoder by the remote strategy, compared without regard to case. "pod" bounds the
	 * shorter side, and "camera" scales by screen. An empty or any other value uses BitmapLoader.
	 * Any exception is logged and yields null.
	 */
	public static Bitmap loadAwbBitmap(String filePath) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 9480, new Class[]{String.class}, Bitmap.class);
		if (proxy.isSupported) {
			return (Bitmap) proxy.result;
		}
		try {
			String awbDetectionStrategy = RemoteConfigManager.getInstance().getAwbDetectionStrategy();
			if (awbDetectionStrategy.isEmpty()) {
				return BitmapLoader.loadBitmap(filePath);
			}
			if ("pod".equalsIgnoreCase(awbDetectionStrategy)) {
				return decodeBitmapWithinLimit(filePath);
			}
			return "camera".equalsIgnoreCase(awbDetectionStrategy) ? decodeBitmapByScreen(filePath) : BitmapLoader.loadBitmap(filePath);
		} catch (Exception e2) {
			Logger2.error("AwbUtils", "Failed to get bitmap by file path", e2);
			return null;
		}
	}

	public static void reportRecipientDetect(UpdateRecipientParams updateRecipientParams, String scene) {
		if (PatchProxy.proxy(new Object[]{updateRecipientParams, scene}, null, changeQuickRedirect, true, 9477, new Class[]{UpdateRecipientParams.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		long elapsedRealtime = SystemClock.elapsedRealtime();
		boolean matched = true;
		// With no images, or when AWB2 is unsupported, nothing is reported.
		if (updateRecipientParams.getImageDict().isEmpty() || !ConfigManager.getInstance().isSupportAwb2()) {
			return;
		}
		// True when at least one AWB code was detected; the loop below leaves matched true only if some
		// code is also a delivery order id.
		boolean hasAwbCodes = true ^ updateRecipientParams.getAwbCodeList().isEmpty();
		// Example: codes [X] and order ids [Y] leave matched false with codes present, giving -2.
		Iterator<String> it = updateRecipientParams.getAwbCodeList().iterator();
		while (true) {
			if (it.hasNext()) {
				if (updateRecipientParams.getDeliveryOrderIdList().contains(it.next())) {
					break;
				}
			} else {
				matched = false;
				break;
			}
		}
		// 0: an AWB code matches an order id, -2: codes found but none matches, -1: no codes found
		int bizCode = matched ? 0 : hasAwbCodes ? -2 : -1;
		List<String> deliveryOrderIdList = updateRecipientParams.getDeliveryOrderIdList();
		List<String> awbCodeList = updateRecipientParams.getAwbCodeList();
		// A retryCount of -1 makes reportSla leave out the retry_count field.
		reportSla(bizCode, SystemClock.elapsedRealtime() - elapsedRealtime, scene, deliveryOrderIdList, awbCodeList, -1);
	}

	/**
	 * Reports a scene at most once: after the first report, the reported flag makes later calls
	 * return early. Success takes precedence over rejection when both flags are set. The duration
	 * covers only the biz-code computation.
	 */
	public static void reportTakePhotoScene(SceneState sceneState) {
		if (PatchProxy.proxy(new Object[]{sceneState}, null, changeQuickRedirect, true, 9478, new Class[]{SceneState.class}, Void.TYPE).isSupported) {
			return;
		}
		long elapsedRealtime = SystemClock.elapsedRealtime();
		int bizCode = sceneState.isSucceeded() ? 0 : sceneState.isRejected() ? -2 : -1;
		if (sceneState.isReported()) {
			return;
		}
		reportSla(bizCode, SystemClock.elapsedRealtime() - elapsedRealtime, "scene_take_photo", null, null, sceneState.getCount());
		// Set only after reportSla returns, so a throw inside reportSla leaves the scene
		// reportable again.
		sceneState.setReported(true);
	}

	/**
	 * Biz codes 3101 and 3200 are dropped without reporting. scene must be non-null, because
	 * switching on a null String throws NullPointerException, so the isEmpty check below only ever
	 * filters the empty string.
	 */
	public static void reportSla(int bizCode, long duration, String scene, List<String> orderIdList, List<String> awbCodeList, int retryCount) {
		if (PatchProxy.proxy(new Object[]{new Integer(bizCode), new Long(duration), scene, orderIdList, awbCodeList, new Integer(retryCount)}, null, changeQuickRedirect, true, 9479, new Class[]{Integer.TYPE, Long.TYPE, String.class, List.class, List.class, Integer.TYPE}, Void.TYPE).isSupported || bizCode == 3101 || bizCode == 3200) {
			return;
		}
		String awbDetectionStrategy = RemoteConfigManager.getInstance().getAwbDetectionStrategy();
		if (awbDetectionStrategy.isEmpty()) {
			awbDetectionStrategy = "default_strategy";
		}
		String recordName = "";
		// A scene not listed here leaves the record name empty.
		switch (scene) {
			case "scene_proof_all":
			case "scene_detail_remark":
				recordName = "/custom/api/driver/awb_code_detect_result";
				break;
			case "scene_proof_first":
				recordName = "/custom/api/driver/awb_code_detect_result_first_proof";
				break;
			case "scene_take_photo":
				recordName = "/custom/api/driver/awb_code_detect_retry_count";
				break;
		}
		Logger2.info("AwbUtils", "reportSLA, processUrl: " + recordName + ", httpCode: " + 200 + ", biz code: " + bizCode + ", duration: " + duration + ", bizScene: " + scene + ", orderIdList: " + orderIdList + ", awbCode: " + awbCodeList + ", retryCount: " + retryCount + ", awbDetectStrategy: " + awbDetectionStrategy);
		SlaRecord.SlaRecordBuilder builder = SlaRecord.builder();
		builder.setName(recordName);
		builder.setHttpCode(200);
		builder.setBizCode(bizCode);
		// Durations above Integer.MAX_VALUE milliseconds would wrap in this cast.
		builder.setDuration((int) duration);
		// Optional fields are added only when present. The lists are sent in their toString form,
		// such as "[A, B]".
		if (orderIdList != null && !orderIdList.isEmpty()) {
			builder.putString("order_id_list", orderIdList.toString());
		}
		if (awbCodeList != null && !awbCodeList.isEmpty()) {
			builder.putString("awb_code", awbCodeList.toString());
		}
		if (!TextUtils.isEmpty(scene)) {
			builder.putString("awb_scene_id", scene);
		}
		if (retryCount >= 0) {
			builder.putNumber("retry_count", retryCount);
		}
		builder.putString("awb_detect_strategy", awbDetectionStrategy);
		MonitorCore.getInstance().reportSlaEventWithTag(builder.build(), "");
	}

	/**
	 * Mutable state for one take-photo scene. count reaches reportSla as retryCount, and reported
	 * guards against a second report.
	 */
	public static class SceneState {
		public boolean rejected = false;
		public boolean reported = false;
		public boolean succeeded = false;
		public int count = 0;

		public int getCount() {
			return this.count;
		}

		public boolean isReported() {
			return this.reported;
		}

		public void increment() {
			this.count++;
		}

		public boolean isSucceeded() {
			return this.succeeded;
		}

		public boolean isRejected() {
			return this.rejected;
		}

		public void setSucceeded(boolean succeeded) {
			this.succeeded = succeeded;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public void setRejected(boolean rejected) {
			this.rejected = rejected;
		}

		public void setReported(boolean reported) {
			this.reported = reported;
		}
	}
}
