/*
 * Push payload naming one proof_type and a list of entity types. containsZippedProofType tests
 * whether pairing that proof type with any one entity type gives a supplied combined value.
 * ProofRuleConfigModel.combineTypes forms each pairing, so a match depends on exactly what that
 * method returns for the pair.
 */
package com.dalveren.spx.base.bean.push;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.model.config.ProofRuleConfigModel;

import java.util.Arrays;

public class ProofRuleUpdatedEntity implements PushEntity {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("proof_type")
  public int proofType;

  @SerializedName("entity_type_list")
  public int[] entityTypeArray;

  public boolean containsZippedProofType(int zippedProofType) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(zippedProofType)}, this, changeQuickRedirect, false, 10660, new Class[]{Integer.TYPE}, Boolean.TYPE);
    if (patchProxyResult.isSupported) {
      return ((Boolean) patchProxyResult.result).booleanValue();
    }
    // A null or empty entity list returns false without calling combineTypes.
    if (null != entityTypeArray && entityTypeArray.length > 0) {
      for (int i = 0; i < entityTypeArray.length; i++) {
        // Each entity type is combined with the single proofType; the first equal result returns
        // true and the remaining entries are not checked.
        int tempZippedType =
            ProofRuleConfigModel.combineTypes(proofType, entityTypeArray[i]);
        if (tempZippedType == zippedProofType) {
          return true;
        }
      }
    }
    return false;
  }

  public int[] getEntityTypeArray() {
    return entityTypeArray;
  }

  public int getProofType() {
    return proofType;
  }

  public void setEntityTypeArray(int[] entityTypeArray) {
    this.entityTypeArray = entityTypeArray;
  }

  public void setProofType(int proofType) {
    this.proofType = proofType;
  }

  @Override
  public String toString() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10661, new Class[0], String.class);
    if (patchProxyResult.isSupported) {
      return (String) patchProxyResult.result;
    }
    return "ProofRuleUpdatedEntity{"
        + "proofType="
        + proofType
        + ", entityTypeArray="
        + Arrays.toString(entityTypeArray)
        + '}';
  }
}
