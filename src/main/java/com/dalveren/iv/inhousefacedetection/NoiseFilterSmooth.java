/*
 * Smooths one landmark point across frames by averaging up to the ten most recent accepted points,
 * kept in a circular history. update compares the squared distance from the last output to the new
 * point against the squared tolerance; a larger jump clears the history, so the output snaps to
 * the new point. The output Point is the init object passed to the constructor, mutated in place
 * and returned by every update.
 */
package com.dalveren.iv.inhousefacedetection;

public class NoiseFilterSmooth {
    public static int maxHist = 10;
    public float ptMaxTol;
    public Point ptLast;
    public Point []hist = new Point[maxHist];
    public int histSize = 0;
    public int histHead = 0;

    public NoiseFilterSmooth(float ptTol, Point init) {
        // Stored squared to match pDistance. A tolerance of 5.5 gives 30.25, so a 6-pixel move
        // (36) resets the history while a 5-pixel move (25) does not.
        this.ptMaxTol = ptTol * ptTol;
        this.ptLast = init;
    }

    private Point getResult() {
        double sumX = 0;
        double sumY = 0;

        for (int i = 0; i < this.histSize; ++i)
        {
            sumX += this.hist[i].x;
            sumY += this.hist[i].y;
        }

        // histSize is at least 1 here because update stores a point before calling this method.
        this.ptLast.x = (float)(sumX / (double)this.histSize);
        this.ptLast.y = (float)(sumY / (double)this.histSize);
        
        return this.ptLast;
    }

    private double pDistance(Point p1, Point p2) {
        double delta = (double) (p1.x - p2.x) * (p1.x - p2.x);
        delta += (double) (p1.y - p2.y) * (p1.y - p2.y);

        return delta;
    }

    public Point update(Point ptNew) {
        if (this.pDistance(this.ptLast, ptNew) > this.ptMaxTol)
        {
            this.histHead = 0;
            this.histSize = 0;
        }

        this.hist[this.histHead] = ptNew;
        // Once ten points are held, the head wraps and overwrites the oldest; for example, the
        // 11th point replaces hist[0].
        this.histHead = (this.histHead + 1) % maxHist;
        if (this.histSize < maxHist) ++this.histSize;

        return getResult();
    }
}
