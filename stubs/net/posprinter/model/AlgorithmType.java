// Stand-in for the POS printer SDK's bitmap conversion choice (vendor SDK, not served): Threshold turns each
// pixel black when its brightness is under half.
package net.posprinter.model;

public enum AlgorithmType {
    Threshold
}
