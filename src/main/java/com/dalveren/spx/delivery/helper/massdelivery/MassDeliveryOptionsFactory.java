/*
 * Picks a fixed set of integer mass-delivery option values based on the environment type from
 * AppEnvironment.getEnvType(). createOptions maps that type to DefaultMassDeliveryOptions or to
 * one of its eight subclasses, and each subclass overrides only the getters whose values differ
 * from the default. Callers read the values through the MassDeliveryOptions getters. No state is
 * held, so every getter returns a constant, except getPhotoRequired, which is derived from
 * getPhotoOption.
 */
package com.dalveren.spx.delivery.helper.massdelivery;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.constant.AppEnvironment;

public class MassDeliveryOptionsFactory {
  @NonNull
  public static MassDeliveryOptions createOptions() {
    // Every call builds a new instance. Types 7 and 12 share a class, as do 8 and 9. Any type not
    // listed here, such as 10, 11 or 0, falls through to DefaultMassDeliveryOptions.
    switch (AppEnvironment.getEnvType()) {
      case 1:
        return new RemarkNoSignatureOptions();
      case 2:
        return new NoDocSignatureRequiredOptions();
      case 3:
        return new NoNameNoDocRemarkOptions();
      case 4:
        return new AllOffRemarkOptions();
      case 5:
        return new NameRemarkOptions();
      case 6:
        return new NoDocSignatureFreeRemarkOptions();
      case 7:
      case 12:
        return new AllOffExceptRemarkOptions();
      case 8:
      case 9:
        return new SignatureRequiredOptions();
      default:
        return new DefaultMassDeliveryOptions();
    }
  }

  /**
   * Each getter returns an int code. Which code each environment type gets is fixed entirely by
   * the implementing classes below.
   */
  public interface MassDeliveryOptions {
    int getRecipientSignatureOption();

    int getRecipientNameOption();
    int getRecipientDocOption();
    int getRemarkOption();
    int getPhotoOption();
    int getPhotoRequired();
    int getPhotoFromConfig();
    int getRecipientOtpOption();
  }

  /**
   * Supplies 1 for every option except getPhotoFromConfig (2) and getRecipientOtpOption (0).
   * Subclasses inherit whatever they do not override.
   */
  public static class DefaultMassDeliveryOptions implements MassDeliveryOptions {
    @Override
    public int getRecipientSignatureOption() {
      return 1;
    }

    @Override
    public int getRecipientNameOption() {
      return 1;
    }

    @Override
    public int getRecipientDocOption() {
      return 1;
    }

    @Override
    public int getRemarkOption() {
      return 1;
    }

    @Override
    public int getPhotoOption() {
      return 1;
    }

    @Override
    public int getPhotoRequired() {
      // Calls getPhotoOption through dynamic dispatch, so a subclass overriding getPhotoOption
      // would change this result. No subclass shown does, so every class returns 1 here.
      return getPhotoOption() == 1 ? 1 : 0;
    }

    @Override
    public int getPhotoFromConfig() {
      return 2;
    }

    @Override
    public int getRecipientOtpOption() {
      return 0;
    }
  }

  /**
   * Differs from the default only in the signature option, which is 2 instead of 1.
   */
  public static class SignatureRequiredOptions extends DefaultMassDeliveryOptions {
    @Override
    public int getRecipientSignatureOption() {
      return 2;
    }
  }

  /**
   * Returns the same values as NoDocSignatureFreeRemarkOptions: signature 0, doc 0, remark 2, and
   * the defaults otherwise.
   */
  public static class RemarkNoSignatureOptions extends DefaultMassDeliveryOptions {

    @Override
    public int getRecipientSignatureOption() {
      return 0;
    }

    @Override
    public int getRecipientDocOption() {
      return 0;
    }

    @Override
    public int getRemarkOption() {
      return 2;
    }
  }

  public static class NoDocSignatureFreeRemarkOptions extends DefaultMassDeliveryOptions{
    @Override
    public int getRecipientDocOption() {
      return 0;
    }

    @Override
    public int getRecipientSignatureOption() {
      return 0;
    }

    @Override
    public int getRemarkOption() {
      return 2;
    }
  }

  /**
   * Only the doc option (0) and the signature option (2) differ from the default. The remark
   * option stays at 1.
   */
  public static class NoDocSignatureRequiredOptions extends DefaultMassDeliveryOptions{
      @Override
      public int getRecipientDocOption() {
        return 0;
      }

    @Override
    public int getRecipientSignatureOption() {
      return 2;
    }
  }

  /**
   * Returns the same values as AllOffExceptRemarkOptions: name, doc and signature 0, and remark 2.
   */
  public static class AllOffRemarkOptions extends DefaultMassDeliveryOptions {
    @Override
    public int getRecipientDocOption() {
      return 0;
    }

    @Override
    public int getRecipientNameOption() {
      return 0;
    }

    @Override
    public int getRecipientSignatureOption() {
      return 0;
    }

    @Override
    public int getRemarkOption() {
      return 2;
    }
  }

  /**
   * Like RemarkNoSignatureOptions, but the name option is also raised to 2.
   */
  public static class NameRemarkOptions extends DefaultMassDeliveryOptions {

    @Override
    public int getRecipientDocOption() {
      return 0;
    }

    @Override
    public int getRecipientSignatureOption() {
      return 0;
    }

    @Override
    public int getRecipientNameOption() {
      return 2;
    }

    @Override
    public int getRemarkOption() {
      return 2;
    }
  }

  /**
   * Unlike the other remark variants, the signature option keeps the default of 1.
   */
  public static class NoNameNoDocRemarkOptions extends DefaultMassDeliveryOptions {
    @Override
    public int getRecipientDocOption() {
      return 0;
    }

    @Override
    public int getRecipientNameOption() {
      return 0;
    }

    @Override
    public int getRemarkOption() {
      return 2;
    }
  }

  public static class AllOffExceptRemarkOptions extends DefaultMassDeliveryOptions {
    @Override
    public int getRecipientSignatureOption() {
      return 0;
    }

    @Override
    public int getRecipientNameOption() {
      return 0;
    }

    @Override
    public int getRecipientDocOption() {
      return 0;
    }

    @Override
    public int getRemarkOption() {
      return 2;
    }
  }
}
