/*
 * Holds one detected face: its box as a top-left point plus width and height, the confidence, ten
 * box-point coordinates, 22 landmark points, and pitch, yaw and roll. setBoundingBoxes must run
 * before setLandMarksAndRotationAxis, because it creates the landmark SparseArray that the latter
 * clears and fills; without it, clear() is called on a null field.
 */
package com.dalveren.iv.inhousefacedetection;

import android.util.SparseArray;

public class Face {
    /**
     * Top left position of box
     */
    public Point topLeftPoint;
    public float width; // width of bounding box
    public float height; // height of bounding box
    public float yaw;
    public float roll;
    public float pitch;
    public float confidenceScore;
    public float[] bboxPoints;
   
    public SparseArray<Point> landmarkPoints;

    public float[] getBboxPoints() { return bboxPoints; }
    public float getConfidenceScore() { return confidenceScore; }
    public float getHeight() { return height; }
    public SparseArray<Point> getLandmarks() { return landmarkPoints; }
    public float getPitch() { return pitch; }
    public Point getPosition() { return topLeftPoint; }
    public float getRoll() { return roll; }
    public float getWidth() { return width; }
    public float getYaw() { return yaw; }

    public void setBboxPoints(float[] b) { this.bboxPoints = b; }
    
    public void setBoundingBoxes(float leftX, float topY, float bottomX, float bottomY, float conf) {
        topLeftPoint = new Point();
        topLeftPoint.x = leftX;
        topLeftPoint.y = topY;

        // The third argument is the right edge, so width is right minus left; for example, leftX
        // 10 and bottomX 60 give a width of 50.
        this.width = bottomX - leftX;
        this.height = bottomY - topY;
        this.confidenceScore = conf;
        this.landmarkPoints = new SparseArray<>();
    }

    /**
     * Expects at least 50 values. Landmark i comes from lm[2i] and lm[2i+1], truncated to int, for
     * i from 0 to 21 (lm[0..43]). Pitch, yaw and roll come from lm[47], lm[48] and lm[49].
     */
    public void setLandMarksAndRotationAxis(float[] lm) {
        this.landmarkPoints.clear();
        for (int i = 0, j = 0; i < 22; i++, j+=2){
            int x = (int) lm[j];
            int y = (int) lm[j+1];
            Point landmark = new Point();
            landmark.x = x;
            landmark.y = y;
            this.landmarkPoints.put(i,landmark);
        }

        int rotationAxisID = 47;
        this.pitch = lm[rotationAxisID + 0]; // Pitch
        this.yaw = lm[rotationAxisID + 1]; // Yaw
        this.roll = lm[rotationAxisID + 2]; // Roll
    }
}
