/*
 * Stateless RxJava Function that runs ProofJob2.normalizeRetcode on a Result and hands back the
 * same instance, shared through one static instance.
 */
package com.dalveren.spx.proof.job;

import com.dalveren.sc.common.bean.Result;

import io.reactivex.functions.Function;

public final class ProofResultChecker implements Function<Result<String>, Result<String>> {
    public static final ProofResultChecker instance = new ProofResultChecker();

    private ProofResultChecker() {
    }

    @Override
    public Result<String> apply(Result<String> result) throws Exception {
        ProofJob2.normalizeRetcode(result);
        return result;
    }
}
