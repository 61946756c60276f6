/*
 * Mutable holder for precomputed incentive and point display data: a frequency, one-dimensional
 * and two-dimensional value arrays, description pairs and display time labels. Getters and setters
 * only store and return references, with no validation or copying, so whoever shares an array or
 * list with this object also sees every later change to it.
 */
package com.dalveren.spx.home.bean.incentive;

import android.util.Pair;

import java.util.List;

public class LegacyIncentiveDisplayEntity {
    /**
     * Defaults to 0 until setFrequency is called.
     */
    public int frequency;
    /**
     * Nothing ties the shape of this array to incentiveValues or displayTimes; callers must keep
     * their lengths consistent themselves.
     */
    public double[][] fullIncentiveValues;
    public double[][] fullPointValues;
    public double[] incentiveValues;
    public double[] pointValues;
    /**
     * Stays null until set; there is no empty-list default as in IncentivesInfo.
     */
    public List<Pair<String, Integer>> incentiveDescList;
    public List<Pair<String, Integer>> pointDescList;
    public String[] displayTimes;


    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public double[][] getFullIncentiveValues() {
        return fullIncentiveValues;
    }

    public void setFullIncentiveValues(double[][] fullIncentiveValues) {
        this.fullIncentiveValues = fullIncentiveValues;
    }

    public double[][] getFullPointValues() {
        return fullPointValues;
    }

    public void setFullPointValues(double[][] fullPointValues) {
        this.fullPointValues = fullPointValues;
    }

    public double[] getIncentiveValues() {
        return incentiveValues;
    }

    public void setIncentiveValues(double[] incentiveValues) {
        this.incentiveValues = incentiveValues;
    }

    public double[] getPointValues() {
        return pointValues;
    }

    public void setPointValues(double[] pointValues) {
        this.pointValues = pointValues;
    }

    public List<Pair<String, Integer>> getIncentiveDescList() {
        return incentiveDescList;
    }

    public void setIncentiveDescList(List<Pair<String, Integer>> incentiveDescList) {
        this.incentiveDescList = incentiveDescList;
    }

    public List<Pair<String, Integer>> getPointDescList() {
        return pointDescList;
    }

    public void setPointDescList(List<Pair<String, Integer>> pointDescList) {
        this.pointDescList = pointDescList;
    }

    public String[] getDisplayTimes() {
        return displayTimes;
    }

    public void setDisplayTimes(String[] displayTimes) {
        this.displayTimes = displayTimes;
    }
}
