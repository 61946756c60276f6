/*
 * Request body that wraps one contract group number under the key contract_group.
 */
package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName

class ContractGroupInfo constructor(contractGroup : Int) {
    @SerializedName("contract_group")
    var contractGroup : Int = contractGroup;
}
