/*
 * Builds a DiagnosisConfig by writing each option straight into one config object held by the
 * builder, using the setters inherited from CoreConfigInfo. The with* methods return the concrete
 * builder for chaining, and the overridden set* methods of the base Builder delegate to them, so
 * both call styles write into the same object. build() hands back that same instance rather than a
 * new one. Setters called after build() therefore still change the config already returned, and
 * one builder only ever yields one config.
 */
package com.dalveren.sc.netdiagnosis.control;

import androidx.annotation.NonNull;

import com.dalveren.sc.netdiagnosis.core.model.CoreConfigInfo;

import java.util.concurrent.TimeUnit;

public class DiagnosisConfig extends CoreConfigInfo {

    public static class DiagnosisConfigBuilder extends Builder {

        /**
         * Created once per builder and mutated in place by every with* and set* call.
         */
        public final DiagnosisConfig config;

        public DiagnosisConfigBuilder() {
            config = new DiagnosisConfig();
        }

        /**
         * Returns the builder's single config instance; a later with* call on this builder still
         * modifies the returned object.
         */
        @NonNull
        @Override
        public DiagnosisConfig build() {
            return this.config;
        }

        public DiagnosisConfigBuilder withCountry(String country) {
            config.setCountry(country);
            return this;
        }

        public DiagnosisConfigBuilder withWareHouse(String wareHouse) {
            config.setWareHouse(wareHouse);
            return this;
        }

        public DiagnosisConfigBuilder withUid(String uid) {
            config.setUid(uid);
            return this;
        }

        public DiagnosisConfigBuilder withBackUploadTimeUnit(TimeUnit unit) {
            config.setBackUploadTimeUnit(unit);
            return this;
        }

        public DiagnosisConfigBuilder withBackUploadTimeInterval(int interval) {
            config.setBackUploadTimeInterval(interval);
            return this;
        }

        public DiagnosisConfigBuilder withProject(String project) {
            config.setProject(project);
            return this;
        }

        public DiagnosisConfigBuilder withSubProject(String subProject) {
            config.setSubProject(subProject);
            return this;
        }

        public DiagnosisConfigBuilder withEnv(String env) {
            config.setEnv(env);
            return this;
        }

        /**
         * Each set* override routes to the matching with* method, so callers typed to the base
         * Builder and chained with* callers reach the same setter. These overrides return the base
         * Builder type, so chaining after one of them only offers the base methods.
         */
        @Override
        public Builder setBackUploadTimeUnit(TimeUnit backUploadTimeUnit) {
            return withBackUploadTimeUnit(backUploadTimeUnit);
        }

        @Override
        public Builder setBackUploadTimeInterval(int backUploadTimeInterval) {
            return withBackUploadTimeInterval(backUploadTimeInterval);
        }

        @Override
        public Builder setWareHouse(String wareHouse) {
            return withWareHouse(wareHouse);
        }

        @Override
        public Builder setSubProject(String subProject) {
            return withSubProject(subProject);
        }

        @Override
        public Builder setProject(String project) {
            return withProject(project);
        }

        @Override
        public Builder setUid(String uid) {
            return withUid(uid);
        }

        @Override
        public Builder setCountry(String country) {
            return withCountry(country);
        }

        @Override
        public Builder setEnv(String env) {
            return withEnv(env);
        }
    }

}
