/*
 * Describes how a delivery order's address is split into levels 0 to 5, and how each level is
 * labelled, picked, validated, recommended and written back. Callers get the active
 * AddressStrategy from getStrategy, which reads it from the DeliveryListConfig served by
 * CDiffManager, so configuration decides which layout applies. DefaultAddressStrategy names six
 * levels and has picker presenters for levels 0 to 3. PostcodeAddressStrategy drops level 2 and
 * treats level 3 as a postcode. An IndistinctAddress holds levels 0 to 3 as separate beans:
 * buildAddress fills them from an order's recommended values, updateLevel replaces one level and
 * resets the levels below it when its name changes, and copyAddress carries the upper levels into
 * another IndistinctAddress.
 */
package com.dalveren.spx.delivery.helper;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.sync.CorrectAddressParams;
import com.dalveren.spx.delivery.bean.address.BaseAddress;
import com.dalveren.spx.delivery.bean.address.FirstLevelAddress;
import com.dalveren.spx.delivery.bean.address.FourthLevelAddress;
import com.dalveren.spx.delivery.bean.address.IndistinctAddress;
import com.dalveren.spx.delivery.bean.address.SecondLevelAddress;
import com.dalveren.spx.delivery.bean.address.ThirdLevelAddress;
import com.dalveren.spx.delivery.contract.AddressPickerView;
import com.dalveren.spx.delivery.contract.presenter.address.FirstLevelAddressPresenter;
import com.dalveren.spx.delivery.contract.presenter.address.FourthLevelAddressPresenter;
import com.dalveren.spx.delivery.contract.presenter.address.SecondLevelAddressPresenter;
import com.dalveren.spx.delivery.contract.presenter.address.ThirdLevelAddressPresenter;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;
import com.dalveren.spx.delivery.DeliveryStringIds;

public class AddressLevelHelper {
    /**
     * Log tag that the copyAddress warning paths pass to LegacyLogUtils through getTag.
     */
    public static final String TAG = "f";

    public static String getTag() {
        return TAG;
    }

    /**
     * The strategy is looked up on every call rather than cached, so a changed config takes effect
     * on the next call; the value comes straight from the config's getSortRule.
     */
    @NonNull
    public static AddressStrategy getStrategy() {
        return CDiffManager.getInstance().get(DeliveryListConfig.class)
                .getSortRule();
    }

    // Address levels are indexed 0 (first level) to 5 (building).
    public interface AddressStrategy {
        @NonNull
        int[] getLevels();

        @StringRes
        int getLevelNameRes(int levelType);

        boolean isLevelSupported(int levelType);

        boolean needsRecommendation(DeliveryOrderBean bean, int currentLevel);

        AddressPickerView createPresenter(int levelType);

        boolean updateLevel(IndistinctAddress indistinctAddress, BaseAddress address, int levelType);

        void applyAddressField(CorrectAddressParams params, int levelType, String code);

        int mapLevel(int levelType);

        boolean isValid(int levelType, @Nullable String code);

        String getRecommendedValue(DeliveryOrderBean detailBean, int levelType);

        IndistinctAddress buildAddress(DeliveryOrderBean detailBean);

        void copyAddress(IndistinctAddress source, IndistinctAddress target, int levelType);
    }

    public static class DefaultAddressStrategy implements AddressStrategy {
        @NonNull
        @Override
        public int[] getLevels() {
            // A new array is built on each call, so a caller that changes it does not affect later
            // calls.
            return new int[]{0, 1, 2, 3, 4, 5};
        }

        @Override
        public int getLevelNameRes(int levelType) {
            // Level 5 and any unknown index fall through to the building label, so an out-of-range
            // level still gets a label instead of failing.
            switch (levelType) {
                case 0:
                    return DeliveryStringIds.address_level_province;
                case 1:
                    return DeliveryStringIds.address_level_city;
                case 2:
                    return DeliveryStringIds.address_level_district;
                case 3:
                    return DeliveryStringIds.address_level_sub_district;
                case 4:
                    return DeliveryStringIds.address_level_street;
                case 5:
                default:
                    return DeliveryStringIds.address_level_building;
            }
        }

        @Override
        public boolean isLevelSupported(int levelType) {
            // Only levels 0 to 2 report true here; 3, 4 and 5 report false even though level 3 has
            // a presenter. PostcodeAddressStrategy adds level 3.
            return levelType == 0
                    || levelType == 1
                    || levelType == 2;
        }

        @Override
        public boolean needsRecommendation(DeliveryOrderBean bean, int currentLevel) {
            // Level 0 needs a recommendation only when the recommended state is empty, and level 1
            // also when the recommended city is empty; every deeper level always returns true. For
            // example, a non-empty state with an empty city gives false at level 0 but true at
            // level 1.
            if (currentLevel == 0) {
                return TextUtils.isEmpty(bean.getRecommendState());
            } else if (currentLevel == 1) {
                return TextUtils.isEmpty(bean.getRecommendState()) || TextUtils.isEmpty(bean.getRecommendCity());
            }
            return true;
        }

        @Override
        public AddressPickerView createPresenter(int levelType) {
            // Levels 4, 5 and unknown indexes get null, so callers must handle having no picker.
            // Each presenter receives this strategy instance, so a subclass such as
            // PostcodeAddressStrategy is the one passed in.
            switch (levelType) {
                case 0:
                    return new FirstLevelAddressPresenter(this);
                case 1:
                    return new SecondLevelAddressPresenter(this);
                case 2:
                    return new ThirdLevelAddressPresenter(this);
                case 3:
                    return new FourthLevelAddressPresenter(this);
                default:
                    return null;
            }
        }

        @Override
        public boolean updateLevel(IndistinctAddress address, BaseAddress data, int levelType) {
            // A null address reports no change and writes nothing.
            if (address == null) {
                return false;
            }

            String beforeName;
            String afterName;
            boolean isChanged = false;
            if (levelType == 0) {
                // A null or wrong-typed bean is replaced by an empty FirstLevelAddress, so the
                // level is cleared rather than kept.
                FirstLevelAddress levelAddress = (data instanceof FirstLevelAddress) ? (FirstLevelAddress) data : new FirstLevelAddress();
                // A missing current level is compared as the empty string; TextUtils.equals treats
                // null and the empty string as different, so storing a bean whose name is null
                // over a missing level counts as a change.
                beforeName = address.getFirstLevelAddress() != null ? address.getFirstLevelAddress().getName() : "";
                afterName = levelAddress.getName();
                isChanged = !TextUtils.equals(beforeName, afterName);
                // The new bean is stored even when the name is unchanged, so any other fields it
                // carries replace the old ones.
                address.setFirstLevelAddress(levelAddress);

                // A new first level makes everything under it stale, so levels 1 to 3 are reset to
                // empty beans. For example, switching province clears the chosen city, district
                // and sub-district.
                if (isChanged) {
                    address.setSecondLevelAddress(new SecondLevelAddress());
                    address.setThirdLevelAddress(new ThirdLevelAddress());
                    address.setFourthLevelAddress(new FourthLevelAddress());
                }
            } else if (levelType == 1) {
                SecondLevelAddress levelAddress = (data instanceof SecondLevelAddress) ? (SecondLevelAddress) data : new SecondLevelAddress();
                beforeName = address.getSecondLevelAddress() != null ? address.getSecondLevelAddress().getName() : "";
                afterName = levelAddress.getName();
                isChanged = !TextUtils.equals(beforeName, afterName);
                address.setSecondLevelAddress(levelAddress);

                // A changed level 1 resets levels 2 and 3 but keeps level 0.
                if (isChanged) {
                    address.setThirdLevelAddress(new ThirdLevelAddress());
                    address.setFourthLevelAddress(new FourthLevelAddress());
                }
            } else if (levelType == 2) {
                ThirdLevelAddress levelAddress = (data instanceof ThirdLevelAddress) ? (ThirdLevelAddress) data : new ThirdLevelAddress();
                beforeName = address.getThirdLevelAddress() != null ? address.getThirdLevelAddress().getName() : "";
                afterName = levelAddress.getName();
                isChanged = !TextUtils.equals(beforeName, afterName);
                address.setThirdLevelAddress(levelAddress);

                // A changed level 2 resets only level 3.
                if (isChanged) {
                    address.setFourthLevelAddress(new FourthLevelAddress());
                }
            } else if (levelType == 3) {
                FourthLevelAddress levelAddress = (data instanceof FourthLevelAddress) ? (FourthLevelAddress) data : new FourthLevelAddress();
                beforeName = address.getFourthLevelAddress() != null ? address.getFourthLevelAddress().getName() : "";
                afterName = levelAddress.getName();
                isChanged = !TextUtils.equals(beforeName, afterName);
                address.setFourthLevelAddress(levelAddress);
            }

            return isChanged;

        }

        @Override
        public void applyAddressField(CorrectAddressParams params, int levelType, String code) {
            // Each level writes one field of the correction request; an index outside 0 to 5
            // leaves params untouched.
            if (levelType == 0) {
                params.setState(code);
            } else if (levelType == 1) {
                params.setCity(code);
            } else if (levelType == 2) {
                params.setDistrict(code);
            } else if (levelType == 3) {
                params.setTown(code);
            } else if (levelType == 4) {
                params.setStreet(code);
            } else if (levelType == 5) {
                params.setBuilding(code);
            }
        }

        @Override
        public int mapLevel(int levelType) {
            // The default layout uses the level index unchanged.
            return levelType;
        }

        @Override
        public boolean isValid(int levelType, @Nullable String code) {
            // Only levels 2 and 3 need a non-empty code; every other level passes even with a null
            // code. For example, isValid(2, null) is false while isValid(0, null) is true.
            return (levelType != 2
                    && levelType != 3) || !TextUtils.isEmpty(code);
        }

        @Override
        public String getRecommendedValue(DeliveryOrderBean detailBean, int levelType) {
            // An index outside 0 to 5 yields null.
            if (levelType == 0) {
                return detailBean.getRecommendState();
            } else if (levelType == 1) {
                return detailBean.getRecommendCity();
            } else if (levelType == 2) {
                return detailBean.getRecommendDistrict();
            } else if (levelType == 3) {
                return detailBean.getRecommendTown();
            } else if (levelType == 4) {
                return detailBean.getRecommendStreet();
            } else if (levelType == 5) {
                return detailBean.getRecommendBuilding();
            }
            return null;
        }

        @Override
        public IndistinctAddress buildAddress(DeliveryOrderBean detailBean) {
            // All four held levels are seeded through getRecommendedValue, so a subclass override
            // of that method, such as the postcode one for level 3, changes what is seeded here.
            // Recommended values for levels 4 and 5 are not stored in the result.
            IndistinctAddress address = new IndistinctAddress();

            FirstLevelAddress level1 = new FirstLevelAddress();
            level1.setName(getRecommendedValue(detailBean, 0));
            SecondLevelAddress level2 = new SecondLevelAddress();
            level2.setName(getRecommendedValue(detailBean, 1));
            ThirdLevelAddress level3 = new ThirdLevelAddress();
            level3.setName(getRecommendedValue(detailBean, 2));
            FourthLevelAddress level4 = new FourthLevelAddress();
            level4.setName(getRecommendedValue(detailBean, 3));

            address.setFirstLevelAddress(level1);
            address.setSecondLevelAddress(level2);
            address.setThirdLevelAddress(level3);
            address.setFourthLevelAddress(level4);

            return address;
        }

        // Copies the levels above the given picker level from source into target.
        @Override
        public void copyAddress(IndistinctAddress source, IndistinctAddress target, int levelType) {
            // A null source or target makes this a no-op.
            if (source == null || target == null) {
                return;
            }
            // Only levels 1 to 3 copy anything: level 0 has no level above it, and other indexes
            // are ignored.
            if (levelType != 1 && levelType != 2 && levelType != 3) {
                return;
            }
            // Copying adds up from the deepest level upward: level 3 copies level 2, any levelType
            // of 2 or more copies level 1, and level 0 is copied for every accepted levelType. For
            // example, levelType 2 copies levels 1 and 0 and leaves the target's levels 2 and 3 as
            // they were.
            if (levelType == 3) {
                if (source.getThirdLevelAddress() != null) {
                    try {
                        // The level is copied through clone(); if cloning throws, a warning is
                        // logged and the target keeps its previous bean for that level.
                        target.setThirdLevelAddress((ThirdLevelAddress) source.getThirdLevelAddress().clone());
                    } catch (CloneNotSupportedException e) {
                        LegacyLogUtils.logWarn(AddressLevelHelper.getTag(), "updateIndistinct() error:" + e.getMessage(), e);
                    } catch (Exception e) {
                        LegacyLogUtils.logWarn(AddressLevelHelper.getTag(), "updateIndistinct() error:" + e.getMessage(), e);
                    }
                } else {
                    // A missing source level is copied as null into the target rather than
                    // skipped.
                    target.setThirdLevelAddress(null);
                }
            }

            if (levelType >= 2) {
                if (source.getSecondLevelAddress() != null) {
                    try {
                        target.setSecondLevelAddress((SecondLevelAddress) source.getSecondLevelAddress().clone());
                    } catch (CloneNotSupportedException e) {
                        LegacyLogUtils.logWarn(AddressLevelHelper.getTag(), "updateIndistinct() error:" + e.getMessage(), e);
                    } catch (Exception e) {
                        LegacyLogUtils.logWarn(AddressLevelHelper.getTag(), "updateIndistinct() error:" + e.getMessage(), e);
                    }
                } else {
                    target.setSecondLevelAddress(null);
                }
            }
            if (source.getFirstLevelAddress() != null) {
                try {
                    target.setFirstLevelAddress((FirstLevelAddress) source.getFirstLevelAddress().clone());
                } catch (CloneNotSupportedException e) {
                    LegacyLogUtils.logWarn(AddressLevelHelper.getTag(), "updateIndistinct() error:" + e.getMessage(), e);
                } catch (Exception e) {
                    LegacyLogUtils.logWarn(AddressLevelHelper.getTag(), "updateIndistinct() error:" + e.getMessage(), e);
                }
            } else {
                target.setFirstLevelAddress(null);
            }
        }
    }

    // Level 2 is unused; level 3 holds the postcode.
    public static class PostcodeAddressStrategy extends DefaultAddressStrategy {
        @NonNull
        @Override
        public int[] getLevels() {
            // Level 2 is skipped, so the level order goes from 1 straight to the postcode at 3.
            return new int[]{0, 1, 3, 4, 5};
        }

        @Override
        public int getLevelNameRes(int levelType) {
            // Levels 0, 1 and 3 get postcode-layout labels; the others, including 2, reuse the
            // default labels.
            switch (levelType) {
                case 0:
                    return DeliveryStringIds.address_level_state;
                case 1:
                    return DeliveryStringIds.address_level_area;
                case 3:
                    return DeliveryStringIds.address_level_postcode;
                default:
                    return super.getLevelNameRes(levelType);
            }
        }

        @Override
        public boolean isLevelSupported(int levelType) {
            // Together with the default set this makes levels 0 to 3 supported, level 2 included
            // even though getLevels leaves it out.
            if (levelType == 3) {
                return true;
            }
            return super.isLevelSupported(levelType);
        }

        @Override
        public AddressPickerView createPresenter(int levelType) {
            // The unused level 2 has no picker; other levels get the default presenters, each
            // handed this postcode strategy.
            if (levelType == 2) {
                return null;
            }
            return super.createPresenter(levelType);
        }

        @Override
        public IndistinctAddress buildAddress(DeliveryOrderBean detailBean) {
            // Level 2 is replaced by an empty bean, so the recommended district set by the parent
            // is dropped; level 3 already holds the recommended zip code through the
            // getRecommendedValue override.
            IndistinctAddress address = super.buildAddress(detailBean);
            address.setThirdLevelAddress(new ThirdLevelAddress());
            return address;
        }

        @Override
        public void copyAddress(IndistinctAddress source, IndistinctAddress target, int levelType) {
            if (source == null || target == null) {
                return;
            }
            // Level 2 is not a picker level here, so only levels 1 and 3 copy. Level 3 copies
            // levels 1 and 0, level 1 copies level 0, and the target's level 2 is never touched.
            if (levelType != 1 && levelType != 3) {
                return;
            }
            if (levelType == 3) {
                if (source.getSecondLevelAddress() != null) {
                    try {
                        target.setSecondLevelAddress((SecondLevelAddress) source.getSecondLevelAddress().clone());
                    } catch (CloneNotSupportedException e) {
                        LegacyLogUtils.logWarn(AddressLevelHelper.getTag(), "updateIndistinct() error:" + e.getMessage(), e);
                    } catch (Exception e) {
                        LegacyLogUtils.logWarn(AddressLevelHelper.getTag(), "updateIndistinct() error:" + e.getMessage(), e);
                    }
                } else {
                    target.setSecondLevelAddress(null);
                }
            }

            if (source.getFirstLevelAddress() != null) {
                try {
                    target.setFirstLevelAddress((FirstLevelAddress) source.getFirstLevelAddress().clone());
                } catch (CloneNotSupportedException e) {
                    LegacyLogUtils.logWarn(AddressLevelHelper.getTag(), "updateIndistinct() error:" + e.getMessage(), e);
                } catch (Exception e) {
                    LegacyLogUtils.logWarn(AddressLevelHelper.getTag(), "updateIndistinct() error:" + e.getMessage(), e);
                }
            } else {
                target.setFirstLevelAddress(null);
            }
        }

        @Override
        public String getRecommendedValue(DeliveryOrderBean detailBean, int levelType) {
            // Level 3 reads the recommended zip code instead of the recommended town.
            if (levelType == 3) {
                return detailBean.getRecommendZipCode();
            } else {
                return super.getRecommendedValue(detailBean, levelType);
            }
        }

        @Override
        public boolean isValid(int levelType, @Nullable String code) {
            // Every level passes, including an empty postcode.
            return true;
        }

        @Override
        public void applyAddressField(CorrectAddressParams params, int levelType, String code) {
            // Level 3 fills the zip code field instead of town; other levels use the default
            // mapping.
            if (levelType == 3) {
                params.setZipCode(code);
            } else {
                super.applyAddressField(params, levelType, code);
            }
        }
    }

}
