/*
 * Resolves a business return code from an OkHttp response body by JSON key lookup, with code,
 * A-Rsp-Code and errcode as the default keys. A null body yields null without parsing.
 */
package com.dalveren.apm.okhttp3.code

import com.dalveren.apm.base.api.net.NetCodeResolver
import com.dalveren.apm.net.code.JsonReturnCodeParser
import okhttp3.Response

/**
 * 默认业务Code解析器
 */
class DefaultReturnCodeParser constructor(returnKeys: List<String> =
                                              arrayListOf("code", "A-Rsp-Code", "errcode"))
  : JsonReturnCodeParser(returnKeys), NetCodeResolver {
  override fun resolveStatus(response: Response, rspBody: String?, rspCode: String?): Int? {
    return if (rspBody != null) {
      super.parseCode(rspBody)
    } else {
      null
    }
  }
}
