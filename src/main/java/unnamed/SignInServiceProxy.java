/*
 * Wraps an IBinder as a proxy, giving BaseProxy the sign-in service's interface descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class SignInServiceProxy extends BaseProxy implements IInterface {
    public SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }
}
