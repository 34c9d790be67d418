/*
 * Picks an effective ad unit id from a JSON config by regex matching, runs a named function on a
 * property tree, and serves as an OkHttp callback that ignores the response and prints failures.
 * getEffectiveAdUnitId walks the entries under the given key and calls matchesAnyRegex twice per
 * entry, once for the including list and once for the excluding list. matchesAnyRegex reads a
 * case-sensitivity flag from the shared AdConfig flag store for each pattern. callFunction does
 * not use the other members.
 */
package app.callbacks;

import com.google.android.gms.internal.ads.ka;
import com.google.android.gms.internal.ads.xa;
import com.google.android.gms.internal.measurement.X1_2;
import com.google.android.gms.internal.measurement.j_2;
import com.google.android.gms.internal.measurement.l_2;
import com.google.android.gms.internal.measurement.p_2;
import com.google.android.gms.internal.measurement.t_2;
import com.google.android.gms.internal.measurement.z1_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONObject;

import adconfig.AdConfig;
import adruntime.AdRuntime;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import strutil.Concatenator;
import textutil.TextJoiner;

public final class AdUnitMatcher implements Callback {
    public AdUnitMatcher() {
    }

    /**
     * Looks up the name in vm.b on the tree. A present member must be a j_2, which is then called
     * with callbacks and arg; otherwise IllegalArgumentException is thrown. An absent member is
     * accepted only if it is hasOwnProperty. For that name, X1_2.g is given the count 1 before the
     * first argument is read. The argument is evaluated through callbacks.b and turned into a name
     * with f(). The method returns G1 when the tree has that name and H1 when it does not. Any
     * other absent name throws IllegalArgumentException.
     */
    public static p_2 callFunction(l_2 tree, t_2 vm, z1_2 callbacks, ArrayList arg) {
        String name = vm.b;
        if (tree.c0(name)) {
            p_2 p2 = tree.q0(name);
            if (!(p2 instanceof j_2)) {
                throw new IllegalArgumentException(TextJoiner.join(name, " is not a function"));
            } else {
                return ((j_2)p2).b(callbacks, arg);
            }
        } else if ("hasOwnProperty".equals(name)) {
            X1_2.g(1, "hasOwnProperty", arg);
            p_2 p2 = (p_2)arg.get(0);
            String name1 = callbacks.b.a(callbacks, p2).f();
            return tree.c0(name1) ? p_2.G1 : p_2.H1;
        } else {
            throw new IllegalArgumentException(Concatenator.concat("Object has no function ", name));
        }
    }

    /**
     * Returns effective_ad_unit_id from the first entry whose including list matches adUnitId and
     * whose excluding list does not. The empty string comes back for a null config, a missing
     * array or no match, and skipped entries include non-objects. An entry with no including list
     * never matches. Example: the entry {including:["abc"], excluding:["abcd"]} is chosen for
     * "abc123" but not for "abcd9".
     */
    public static String getEffectiveAdUnitId(JSONObject config, String adUnitId, String key) {
        if (config != null) {
            JSONArray entries = config.optJSONArray(key);
            if (entries != null) {
                for(int index = 0; index < entries.length(); ++index) {
                    JSONObject entry = entries.optJSONObject(index);
                    if (entry != null) {
                        JSONArray including = entry.optJSONArray("including");
                        JSONArray excluding = entry.optJSONArray("excluding");
                        if (matchesAnyRegex(adUnitId, including) && !matchesAnyRegex(adUnitId, excluding)) {
                            return entry.optString("effective_ad_unit_id", "");
                        }
                    }
                }
            }
        }

        return "";
    }

    /**
     * True when any pattern matches at the start of adUnitId. A null list, a null id or an empty
     * list gives false. A pattern that fails to compile is reported and skipped, so the later
     * patterns are still tried.
     */
    public static boolean matchesAnyRegex(String adUnitId, JSONArray patterns) {
        if (patterns != null && adUnitId != null) {
            for(int index = 0; index < patterns.length(); ++index) {
                String pattern = patterns.optString(index);

                try {
                    ka flagKey = xa.j9;
                    // The flag is read again for every pattern, so a change in the store during
                    // the loop takes effect at the next pattern.
                    boolean caseInsensitive = ((Boolean)AdConfig.instance.flagStore.read(flagKey)).booleanValue();
                    // 2 is Pattern.CASE_INSENSITIVE.
                    int flags = caseInsensitive ? 2 : 0;
                    Pattern compiled = Pattern.compile(pattern, flags);
                    // lookingAt anchors only at the start: "ca-" matches "ca-app-1" but not
                    // "x-ca-app".
                    boolean matched = compiled.matcher(adUnitId).lookingAt();
                    if (matched) {
                        return true;
                    }
                } catch (PatternSyntaxException e) {
                    AdRuntime.instance.errorReporter.report("RtbAdapterMap.hasAtleastOneRegexMatch", e);
                }
            }
        }

        return false;
    }

    /**
     * DispatchRunnable enqueues its status request with this callback, and the response is not
     * examined.
     */
    @Override
    public void onResponse(Call call, Response response) {
    }

    /**
     * A failed request is only printed; nothing is retried and the user is not told.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
