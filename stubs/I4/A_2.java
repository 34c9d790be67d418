// Stands in for Picasso's RequestCreator under the shrunk name I4.A_2 (a = placeholder,
// c / d = memory / network policy given as the policy's own bit (1 no-cache, 2 no-store,
// 4 offline), e = transform, b = into; field b = the resize settings, an I4.z_2.a_2). The longer
// names the app's image helpers use do the same.
package I4;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

public class A_2 {
    public final RequestCreator creator;
    public final z_2.a_2 b = new z_2.a_2();

    public A_2(RequestCreator creator) {
        this.creator = creator;
    }

    public final A_2 a(int placeholderResId) {
        creator.placeholder(placeholderResId);
        return this;
    }

    public final A_2 placeholder(int placeholderResId) {
        return a(placeholderResId);
    }

    public final A_2 error(int errorResId) {
        creator.error(errorResId);
        return this;
    }

    public final A_2 c(int policy) {
        for (MemoryPolicy p : MemoryPolicy.values()) {
            if ((policy & (1 << p.ordinal())) != 0) {
                creator.memoryPolicy(p);
            }
        }
        return this;
    }

    public final A_2 d(int policy) {
        for (NetworkPolicy p : NetworkPolicy.values()) {
            if ((policy & (1 << p.ordinal())) != 0) {
                creator.networkPolicy(p);
            }
        }
        return this;
    }

    public final A_2 memoryPolicy(int policy) {
        return c(policy);
    }

    public final A_2 setMemoryPolicy(int policy) {
        return c(policy);
    }

    public final A_2 policy(int policy) {
        return c(policy);
    }

    public final A_2 networkPolicy(int policy) {
        return d(policy);
    }

    public final A_2 setNetworkPolicy(int policy) {
        return d(policy);
    }

    public final A_2 e(Transformation transformation) {
        creator.transform(transformation);
        return this;
    }

    public final A_2 transform(Transformation transformation) {
        return e(transformation);
    }

    public final void b(ImageView target, Callback callback) {
        if (b.d != 0 || b.c != 0) {
            creator.resize(b.d, b.c);
            if (b.e) {
                creator.onlyScaleDown();
            }
        }
        creator.into(target, callback);
    }

    public final void into(ImageView target, Callback callback) {
        b(target, callback);
    }

    public final void into(ImageView target) {
        b(target, null);
    }
}
