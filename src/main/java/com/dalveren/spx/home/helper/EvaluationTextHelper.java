package com.dalveren.spx.home.helper;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.R;

/**
 * Helper class for evaluation text processing and period formatting
 */
public class EvaluationTextHelper {

    /**
     * Get period label with incentive/point suffix
     * @param type Tab type: 1=Daily, 2=Weekly, 3=Bi-Weekly, 4=Monthly
     * @param incentiveMode Whether to append the incentives suffix
     * @param pointMode Whether to append the point suffix
     * @return Formatted period label; a suffix is only added when exactly one mode is set
     */
    @NonNull
    public static String getPeriodLabel(Context context, int type, boolean incentiveMode, boolean pointMode) {
        // An unknown type leaves the base label empty, so the result can be just the suffix, e.g.
        // " (Incentives)" with its leading space.
        String baseLabel = "";
        switch (type) {
            case 1:
                baseLabel = context.getString(R.string.metric_period_daily);
                break;
            case 2:
                baseLabel = context.getString(R.string.metric_period_weekly);
                break;
            case 3:
                baseLabel = context.getString(R.string.metric_period_bi_weekly);
                break;
            case 4:
                baseLabel = context.getString(R.string.metric_period_monthly);
                break;
            default:
                baseLabel = "";
                break;
        }

        // A suffix is added only when exactly one mode is true. Both true or both false leave the
        // base label unchanged.
        if (incentiveMode && !pointMode) {
            baseLabel += " (" + context.getString(R.string.incentives) + ")";
        } else if (!incentiveMode && pointMode) {
            baseLabel += " (" + context.getString(R.string.point) + ")";
        }

        return baseLabel;
    }

    /**
     * Generate evaluation text based on evaluation data and tab type
     * The evaluation string starts with "Over", "Equal" or "Below", followed by a value.
     * 1. tab type 1 - average comparison
     * 2. tab type 2 - range comparison
     * 3. tab type 3 - percentage comparison
     *
     * @param type Tab type
     * @param evaluation Evaluation string
     * @param point Selects the specific percentage text for tab type 3
     * @return Formatted evaluation text for display
     */
    @NonNull
    public static String getEvaluationText(Context context, int type, String evaluation, int point) {
        // Null or empty input returns "" before any prefix parsing.
        if (TextUtils.isEmpty(evaluation)) {
            return "";
        }

        // Parse evaluation type and value
        int evalType = 0; // 0=equal, 1=over, -1=below
        String value = "";

        // Prefixes are case-sensitive and tried in the order Over, Equal, Below. Any other text
        // returns "". Cutting the prefix length and trimming leaves only the value, e.g. "Over
        // 95%" gives "95%".
        if (evaluation.startsWith("Over")) {
            evalType = 1;
            value = evaluation.substring(4).trim(); // Remove "Over " prefix
        } else if (evaluation.startsWith("Equal")) {
            evalType = 0;
            value = evaluation.substring(5).trim(); // Remove "Equal " prefix
        } else if (evaluation.startsWith("Below")) {
            evalType = -1;
            value = evaluation.substring(5).trim(); // Remove "Below " prefix
        } else {
            return "";
        }

        // Generate text based on tab type
        switch (type) {
            // Tab 1 uses only the direction. The parsed value is not shown.
            case 1:
                // Tab 1: Average comparison
                if (evalType == 1) {
                    return context.getString(R.string.evaluation_average_over);
                } else if (evalType == 0) {
                    return context.getString(R.string.evaluation_average_equal);
                } else {
                    return context.getString(R.string.evaluation_average_below);
                }

            // "Equal" matches no branch here, so it falls to the break and the method returns "".
            case 2: {
                // Tab 2: Range comparison
                if (evalType == 1) {
                    return context.getString(R.string.evaluation_range_over, value);
                } else if (evalType == -1) {
                    return context.getString(R.string.evaluation_range_below, value);
                }
                break;
            }
            case 3: {
                // Tab 3: Percentage comparison
                if (evalType == 1) {
                    // A point of 1 to 4 selects a specific text. Any other point falls back to the
                    // generic percentage text.
                    switch (point) {
                        case 1:
                            return context.getString(R.string.evaluation_percentage_over_line_haul, value);
                        case 2:
                            return context.getString(R.string.evaluation_percentage_over_pick_up, value);
                        case 3:
                            return context.getString(R.string.evaluation_percentage_over_p2p, value);
                        case 4:
                            return context.getString(R.string.evaluation_percentage_over_return, value);
                        default:
                            return context.getString(R.string.evaluation_percentage_over, value);
                    }

                } else if (evalType == -1) {
                    // This uses the same point mapping as the "Over" branch. Keep the two switches
                    // in step.
                    switch (point) {
                        case 1:
                            return context.getString(R.string.evaluation_percentage_below_line_haul, value);
                        case 2:
                            return context.getString(R.string.evaluation_percentage_below_pick_up, value);
                        case 3:
                            return context.getString(R.string.evaluation_percentage_below_p2p, value);
                        case 4:
                            return context.getString(R.string.evaluation_percentage_below_return, value);
                        default:
                            return context.getString(R.string.evaluation_percentage_below, value);
                    }

                }
                break;
            }
        }

        // This is reached for an unknown tab type, or for "Equal" on tabs 2 and 3.
        return "";
    }
}
