/*
 * Adapts a zzdf instance to the zzjz interface: each method here forwards to the wrapped object's
 * method with the same name and arguments and returns its result unchanged. The only state is the
 * reference set in the constructor, so behaviour and failures are those of the wrapped instance.
 */
package sms.app.messages.app.message.box.message.me.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdf;
import com.google.android.gms.measurement.internal.zzil;
import com.google.android.gms.measurement.internal.zzim;
import com.google.android.gms.measurement.internal.zzjz;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate implements zzjz {
    /**
     * Set once in the constructor and never replaced; a null source is not checked, so any later
     * call would throw NullPointerException.
     */
    private final zzdf delegate;

    public MeasurementDelegate(zzdf source) {
        delegate = source;
    }

    /**
     * The zza and zzb overloads differ only by parameters; each one routes to the delegate
     * overload with the matching signature.
     */
    @Override
    public final int zza(String str) {
        return delegate.zza(str);
    }

    @Override
    public final void zzb(zzil listener) {
        delegate.zzb(listener);
    }

    @Override
    public final void zzc(String str) {
        delegate.zzc(str);
    }

    @Override
    public final String zzf() {
        return delegate.zzf();
    }

    @Override
    public final String zzg() {
        return delegate.zzg();
    }

    @Override
    public final String zzh() {
        return delegate.zzh();
    }

    @Override
    public final String zzi() {
        return delegate.zzi();
    }

    @Override
    public final long zza() {
        return delegate.zza();
    }

    @Override
    public final void zzb(String str) {
        delegate.zzb(str);
    }

    @Override
    public final Object zza(int i) {
        return delegate.zza(i);
    }

    @Override
    public final void zzb(String str, String str2, Bundle bundle) {
        delegate.zzb(str, str2, bundle);
    }

    @Override
    public final List zza(String str, String str2) {
        return delegate.zza(str, str2);
    }

    /**
     * The boolean goes through unchanged, and the Map is returned as the delegate gives it, with
     * no copy made here.
     */
    @Override
    public final Map zza(String str, String str2, boolean z) {
        return delegate.zza(str, str2, z);
    }

    @Override
    public final void zza(Bundle bundle) {
        delegate.zza(bundle);
    }

    @Override
    public final void zza(zzil listener) {
        delegate.zza(listener);
    }

    @Override
    public final void zza(zzim interceptor) {
        delegate.zza(interceptor);
    }

    @Override
    public final void zza(String str, String str2, Bundle bundle) {
        delegate.zza(str, str2, bundle);
    }

    @Override
    public final void zza(String str, String str2, Bundle bundle, long j) {
        delegate.zza(str, str2, bundle, j);
    }
}
