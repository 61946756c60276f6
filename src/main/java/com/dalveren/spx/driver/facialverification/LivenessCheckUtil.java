/*
 * Translates integer codes from a face liveness check into log text, user messages and display
 * state. Result codes feed logCheckFaceResult, getResultCodeName and getCheckResultMessage. State
 * codes feed getCheckStatePair and getCheckState, which agree on message text and on which states
 * are not shown as interactive; getCheckState also picks an icon. State messages are read through
 * AppContextHolder, while result messages use the Context passed in. Unlisted codes fall into a
 * default branch that yields an unknown name or message.
 */
package com.dalveren.spx.driver.facialverification;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.driver.DrawableRes2;
import com.dalveren.spx.driver.StringResourceIds;

public final class LivenessCheckUtil {

  /**
   * Builds the log line from the code's name and the raw code. For result 3 it logs ", check face
   * result:timeExpired, result code:3" under the LivenessCheckUtil tag.
   */
  public static void logCheckFaceResult(int result) {
    String resultCodeName = getResultCodeName(result);
    String content = ", check face result:" + resultCodeName + ", result code:" + result;
    Logger2.info("LivenessCheckUtil", content);
  }

  /**
   * Covers codes 0 to 11, 13 and 14; code 12, negative codes and anything above 14 return
   * "unknown".
   */
  public static String getResultCodeName(int result) {
    switch (result) {
      case 0:
        return "success";
      case 1:
        return "spoof";
      case 2:
        return "tooBrightFail";
      case 3:
        return "timeExpired";
      case 4:
        return "timeExpiredBlur";
      case 5:
        return "timeExpiredBlock";
      case 6:
        return "timeExpiredBright";
      case 7:
        return "timeExpiredDark";
      case 8:
        return "allRetriesFailed";
      case 9:
        return "fraud";
      case 10:
        return "captureImageFailed";
      case 11:
        return "modelInitFailed";
      case 13:
        return "modelDownloadFailed";
      case 14:
        return "imageSignatureFailed";
      default:
        return "unknown";
    }
  }

  /**
   * Returns shouldShow paired with a message for a state code. shouldShow is cleared only for
   * codes 0, 10, 11 and 12, so every other listed code, and any unlisted one, keeps it true. For
   * example, 2 gives true with the face-too-far text, and 11 gives false with the wait text.
   */
  @NonNull
  public static Pair<Boolean, String> getCheckStatePair(int stateCode) {
    String message;
    // Stays true unless a case below clears it; the default branch leaves it true.
    boolean shouldShow = true;
    switch (stateCode) {
      case 0:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_looking_for_face);
        shouldShow = false;
        break;

      case 1:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_no_face);
        break;

      case 2:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_face_too_far);
        break;

      case 3:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_face_too_near);
        break;

      case 4:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_looking_for_face_blur);
        break;

      case 5:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_looking_for_face_block);
        break;

      case 6:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_looking_for_face_bright);
        break;

      case 7:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_looking_for_face_dark);
        break;

      case 8:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_motion_detected);
        break;

      case 9:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_rotation_detected);
        break;

      case 10:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_checking_aurora);
        shouldShow = false;
        break;

      case 11:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_wait_aurora_result);
        shouldShow = false;
        break;

      case 12:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_restart_aurora);
        shouldShow = false;
        break;

      case 13:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_multiple_faces);
        break;

      // Any code outside 0 to 13 lands here, getting the unknown result text with shouldShow still
      // true.
      default:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_unknown_result);
        break;
    }
    // first carries shouldShow and second carries the message.
    return new Pair<>(shouldShow, message);
  }

  /**
   * Maps a result code to user text through the given context. Codes 1 to 11 and 13 have their own
   * strings. Code 0 (named success by getResultCodeName), code 12, code 14 and any other code get
   * the unknown result text.
   */
  public static String getCheckResultMessage(Context context, int resultCode) {
    switch (resultCode) {
      case 8:
        return context.getString(StringResourceIds.driver_check_result_all_retries_failed);
      case 10:
        return context.getString(StringResourceIds.driver_check_result_capture_image_failed);
      case 9:
        return context.getString(StringResourceIds.driver_check_result_fraud);
      case 13:
        return context.getString(StringResourceIds.driver_check_result_model_download_failed);
      case 11:
        return context.getString(StringResourceIds.driver_check_result_model_init_failed);
      case 1:
        return context.getString(StringResourceIds.driver_check_result_spoof);
      case 3:
        return context.getString(StringResourceIds.driver_check_result_time_expired);
      case 5:
        return context.getString(StringResourceIds.driver_check_result_time_expired_block);
      case 4:
        return context.getString(StringResourceIds.driver_check_result_time_expired_blur);
      case 6:
        return context.getString(StringResourceIds.driver_check_result_time_expired_bright);
      case 7:
        return context.getString(StringResourceIds.driver_check_result_time_expired_dark);
      case 2:
        return context.getString(StringResourceIds.driver_check_result_too_bright_fail);
      default:
        return context.getString(StringResourceIds.driver_check_result_unknown_result);
    }
  }

  /**
   * Covers the same state codes as getCheckStatePair and adds a drawable. shouldShow becomes
   * FaceCheckState.interactive. Here codes 10 and 12 show the same text as in
   * getCheckStatePair.
   */
  @NonNull
  @SuppressWarnings("checkstyle:MagicNumber")
  public static FaceCheckState getCheckState(int stateCode) {
    String message;
    // 0 stands for no icon; only codes 4 to 7 and 10 to 12 replace it.
    @DrawableRes int iconRes = 0;
    boolean shouldShow = true;
    switch (stateCode) {
      case 0:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_looking_for_face);
        shouldShow = false;
        break;

      case 1:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_no_face);
        break;

      case 2:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_face_too_far);
        break;

      case 3:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_face_too_near);
        break;

      case 4:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_looking_for_face_blur);
        // Codes 4 to 7, the blur, block, bright and dark states, share ic_facial_check_short_act.
        iconRes = DrawableRes2.ic_facial_check_short_act;
        break;

      case 5:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_looking_for_face_block);
        iconRes = DrawableRes2.ic_facial_check_short_act;
        break;

      case 6:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_looking_for_face_bright);
        iconRes = DrawableRes2.ic_facial_check_short_act;
        break;

      case 7:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_looking_for_face_dark);
        iconRes = DrawableRes2.ic_facial_check_short_act;
        break;

      case 8:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_motion_detected);
        break;

      case 9:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_rotation_detected);
        break;

      case 10:
      // 10 and 12 share the long_act icon and the cleared flag, but pick their text by stateCode:
      // 10 gets the checking_aurora string and 12 the restart_aurora string.
      case 12:
        message = AppContextHolder.getString(stateCode == 10
            ? StringResourceIds.driver_check_state_checking_aurora
            : StringResourceIds.driver_check_state_restart_aurora);
        iconRes = DrawableRes2.ic_facial_check_long_act;
        shouldShow = false;
        break;

      case 11:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_wait_aurora_result);
        // 11 differs from 10 and 12 only in its text.
        iconRes = DrawableRes2.ic_facial_check_long_act;
        shouldShow = false;
        break;

      case 13:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_multiple_faces);
        break;

      // Unlisted codes keep iconRes at 0 and interactive at true.
      default:
        message = AppContextHolder.getString(StringResourceIds.driver_check_state_unknown_result);
        break;
    }
    // A new FaceCheckState is built on every call, with the message resolved at that moment.
    return new FaceCheckState(shouldShow, message, iconRes);
  }
}
