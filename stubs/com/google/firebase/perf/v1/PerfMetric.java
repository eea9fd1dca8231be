// Stand-in for Firebase Performance's PerfMetric protobuf message (com.google.firebase.perf.v1),
// not served here: nothing is measured, so a metric carries no fields and serializes to no bytes.
package com.google.firebase.perf.v1;

public final class PerfMetric {
    public byte[] toByteArray() {
        return new byte[0];
    }
}
