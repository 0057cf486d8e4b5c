package ads.request;

import com.google.android.gms.internal.ads.r1_2;

/** StringRequest's callback: the same thing as r1_2, which deliverResponse calls as a(String). */
public interface ResponseCallback extends r1_2 {
}
