/*
 * Base for the inner nodes of a filter tree: IncentiveDimenRoot holds functions, each function
 * holds periods, and each period holds modes. Each node has an int value and a child list.
 * Validity checks, the search for a valid selection on an IncentiveFilterDimenSet.Builder, and the
 * lookup of one level's list with its selected index all recurse down through the children.
 * Subclasses decide which Builder field their value is read from and written to.
 */
package com.dalveren.spx.home.bean.incentive.dimen;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collections;
import java.util.List;

abstract public class BaseIncentiveDimenParent<SubType extends IIncentiveDimen> implements IIncentiveDimen {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Compared with the Builder field that getValueFromDimenSetBuilder reads, to tell which child
     * is the current selection.
     */
    public int value;
    /**
     * May be null; always read it through getSubList, which turns null into an empty list.
     */
    public List<SubType> subList;

    public BaseIncentiveDimenParent(int value, List<SubType> subList) {
        this.value = value;
        this.subList = subList;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    @Override
    public boolean isValid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19024, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            List<SubType> list = getSubList();
            // A node with no children cannot complete a selection down to a mode, so it counts as
            // invalid.
            if (list.isEmpty()) {
                return false;
            }

            for (SubType subType : list) {
                // One null or invalid child makes the whole node invalid, even when its other
                // children are valid.
                if (subType == null || !subType.isValid()) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public boolean coordinateToMostSimilarDimenSet(@NonNull IncentiveFilterDimenSet.Builder builder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 19025, new Class[]{IncentiveFilterDimenSet.Builder.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            List<SubType> list = getSubList();
            if (list.isEmpty()) {
                return false;
            } else {
                // The node writes its own value first, so the Builder records the path as the
                // recursion descends; in the root this call does nothing.
                this.setValueToDimenSetBuilder(builder);
                // Descend into the child matching the builder's current value, else fall back to the first child
                for (SubType subValue : list) {
                    // The current choice is kept where possible. For example, with builder period
                    // 2 and child periods 1 and 2, the recursion descends into period 2.
                    if (subValue != null && subValue.getValue() == subValue.getValueFromDimenSetBuilder(builder)) {
                        return subValue.coordinateToMostSimilarDimenSet(builder);
                    }
                }

                // When no child matches, the first child is used, and its subtree then overwrites
                // the deeper Builder fields. The result is false only if a node on the chosen path
                // has an empty child list.
                return list.get(0).coordinateToMostSimilarDimenSet(builder);
            }
        }
    }

    @NonNull
    public <T extends IIncentiveDimen> Pair<List<T>, Integer> findSpecificDimenListAndIndex(@NonNull IncentiveFilterDimenSet.Builder builder, @NonNull Class<T> dimenClazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{builder, dimenClazz}, this, changeQuickRedirect, false, 19026, new Class[]{IncentiveFilterDimenSet.Builder.class, Class.class}, Pair.class);
        if (result.isSupported) {
            return (Pair) result.result;
        } else {
            List<SubType> list = this.getSubList();
            if (list.isEmpty()) {
                return Pair.create(Collections.emptyList(), -1);
            } else if (dimenClazz.isAssignableFrom(list.get(0).getClass())) {
                List<T> ts = (List<T>) list;
                // Stays -1 when the Builder's value matches no child, so callers get the list with
                // no selected item.
                int index = -1;

                for (int i = 0; i < ts.size(); ++i) {
                    IIncentiveDimen d = list.get(i);
                    if (d != null && d.getValue() == d.getValueFromDimenSetBuilder(builder)) {
                        index = i;
                        break;
                    }
                }

                return Pair.create(ts, index);
            } else {
                for (SubType subValue : list) {
                    // The search descends only through the child matching the Builder. Example:
                    // asking the root for IncentiveDimenMode with builder function F and period P
                    // goes to function F, then period P, then returns that period's modes and the
                    // index of the builder's mode.
                    if (subValue != null && subValue.getValue() == subValue.getValueFromDimenSetBuilder(builder)
                            && subValue instanceof BaseIncentiveDimenParent) {
                        return ((BaseIncentiveDimenParent<?>) subValue).findSpecificDimenListAndIndex(builder, dimenClazz);
                    }
                }

                // No child matches the current selection, so nothing lower can be found.
                return Pair.create(Collections.emptyList(), -1);
            }
        }
    }

    @NonNull
    public List<SubType> getSubList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19027, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            // Returns the live child list, not a copy.
            return this.subList == null ? Collections.emptyList() : this.subList;
        }
    }
}
