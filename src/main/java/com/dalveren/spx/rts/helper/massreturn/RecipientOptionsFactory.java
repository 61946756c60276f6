/*
 * Picks a set of recipient-proof option values from the environment type returned by
 * AppEnvironment.getEnvType(). Each variant extends DefaultRecipientOptions and overrides only the
 * getters that differ, so every other getter keeps the default value. Those defaults are photo 1,
 * photo-from-config 2, doc 1, name 1, signature 1, remark 1 and otp 0. resolvePhotoOption exists
 * only in the base class and reads getPhotoOption, so a variant that overrides the photo option
 * also changes the resolved value. Several environment types share a variant, and any unlisted
 * type gets the defaults.
 */
package com.dalveren.spx.rts.helper.massreturn;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.constant.AppEnvironment;

public class RecipientOptionsFactory {
    /**
     * Never returns null. Any type without a case, such as 0, 10 or 11, falls to the default
     * branch.
     */
    @NonNull
    public static RecipientOptions createRecipientOptions() {
        int envType = AppEnvironment.getEnvType();
        switch (envType) {
            case 1:
                return new DefaultDocRemarkOptions();
            case 2:
                return new NameRemarkOptions();
            case 3:
                return new RemarkOnlyOptions();
            case 4:
                return new ReturnRemarkOptions();
            case 5:
                return new NoDocNameRemarkOptions();
            case 6:
                return new SignatureDisabledOptions();
            case 7:
            // Type 7 falls through to the same case as 12, so both get AllDisabledOptions.
            case 12:
                return new AllDisabledOptions();
            case 8:
            // Type 8 falls through to 9, so both get RecipientNameSignatureOptions.
            case 9:
                return new RecipientNameSignatureOptions();
            default:
                return new DefaultRecipientOptions();
        }
    }

    /**
     * Every option is a plain int. The implementations shown return only 0, 1 or 2.
     */
    public interface RecipientOptions {
        int getPhotoOption();

        int getPhotoFromConfig();

        int getRecipientDocOption();

        int getRecipientNameOption();

        int getRecipientSignatureOption();

        int resolvePhotoOption();

        int getRemarkOption();

        int getRecipientOtpOption();
    }

    public static class DefaultRecipientOptions implements RecipientOptions {
        @Override
        public  int getPhotoOption() {
            return 1;
        }

        @Override
        public  int getRemarkOption() {
            return 1;
        }

        @Override
        public  int getPhotoFromConfig() {
            return 2;
        }

        @Override
        public int resolvePhotoOption() {
            // Derives the value through dynamic dispatch on getPhotoOption. The default gives 1,
            // while AllDisabledOptions overrides the photo option to 0 and so resolves to 0.
            return getPhotoOption() == 1 ? 1 : 0;
        }

        @Override
        public  int getRecipientNameOption() {
            return 1;
        }

        @Override
        public  int getRecipientSignatureOption() {
            return 1;
        }

        @Override
        public  int getRecipientOtpOption() {
            return 0;
        }

        @Override
        public  int getRecipientDocOption() {
            return 1;
        }
    }

    /**
     * Sets doc and name to 0 and remark to 2; photo, signature and otp keep their defaults.
     */
    public static class DefaultDocRemarkOptions extends DefaultRecipientOptions {
        @Override
        public  int getRecipientDocOption() {
            return 0;
        }

        @Override
        public  int getRemarkOption() {
            return 2;
        }

        @Override
        public  int getRecipientNameOption() {
            return 0;
        }
    }

    /**
     * Returns the same values as DefaultDocRemarkOptions: doc 0, name 0, remark 2.
     */
    public static class NameRemarkOptions extends DefaultRecipientOptions {
        @Override
        public  int getRemarkOption() {
            return 2;
        }

        @Override
        public  int getRecipientNameOption() {
            return 0;
        }

        @Override
        public  int getRecipientDocOption() {
            return 0;
        }
    }

    /**
     * Also returns doc 0, name 0 and remark 2, identical to the two variants above.
     */
    public static class ReturnRemarkOptions extends DefaultRecipientOptions {
        @Override
        public  int getRemarkOption() {
            return 2;
        }

        @Override
        public  int getRecipientDocOption() {
            return 0;
        }

        @Override
        public  int getRecipientNameOption() {
            return 0;
        }
    }

    /**
     * Differs from the remark-only variants only in name, which is 2 here instead of 0.
     */
    public static class NoDocNameRemarkOptions extends DefaultRecipientOptions {
        @Override
        public  int getRemarkOption() {
            return 2;
        }

        @Override
        public  int getRecipientNameOption() {
            return 2;
        }

        @Override
        public  int getRecipientDocOption() {
            return 0;
        }
    }

    /**
     * Returns doc 0, name 0 and remark 2, like the other remark variants.
     */
    public static class RemarkOnlyOptions extends DefaultRecipientOptions {
        @Override
        public  int getRemarkOption() {
            return 2;
        }

        @Override
        public  int getRecipientNameOption() {
            return 0;
        }

        @Override
        public  int getRecipientDocOption() {
            return 0;
        }
    }

    /**
     * Like the remark variants, but signature is also 0, so doc, name and signature are all 0 and
     * remark is 2.
     */
    public static class SignatureDisabledOptions extends DefaultRecipientOptions {
        @Override
        public  int getRemarkOption() {
            return 2;
        }

        @Override
        public  int getRecipientNameOption() {
            return 0;
        }

        @Override
        public  int getRecipientSignatureOption() {
            return 0;
        }

        @Override
        public  int getRecipientDocOption() {
            return 0;
        }
    }

    /**
     * Sets name, remark, doc and photo to 0, so resolvePhotoOption also gives 0. Signature stays 1
     * and otp stays 0.
     */
    public static class AllDisabledOptions  extends DefaultRecipientOptions{
        @Override
        public  int getRecipientNameOption() {
            return 0;
        }

        @Override
        public  int getRemarkOption() {
            return 0;
        }

        @Override
        public  int getRecipientDocOption() {
            return 0;
        }

        @Override
        public  int getPhotoOption() {
            return 0;
        }
    }

    /**
     * Changes only name and signature, both to 2; doc and remark keep their default of 1.
     */
    public static class RecipientNameSignatureOptions extends DefaultRecipientOptions {
        @Override
        public  int getRecipientNameOption() {
            return 2;
        }

        @Override
        public  int getRecipientSignatureOption() {
            return 2;
        }
    }
}
