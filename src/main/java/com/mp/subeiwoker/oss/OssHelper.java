/*
 * Builds one shared OSS client lazily and hands it out. The first call fixes its credentials,
 * 15-second connection and socket timeouts, five concurrent requests, two retries and the
 * endpoint. Later calls return that same object and ignore their Context.
 */
package com.mp.subeiwoker.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

public class OssHelper {

    private static OSSClient ossClient;
    private static final String accessKeyId = "YOUR_ACCESS_KEY_ID";
    private static final String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
    private static final String endpoint = "https://oss-cn-beijing.aliyuncs.com";

    public static OSSClient getOSSClient(Context context){
        // Only a call that finds the client null builds one, and SDK logging is switched on at
        // that moment.
        if (ossClient == null) {
            OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            OSSLog.enableLog();
            // If the system property subeiwoker.oss.endpoint is set, it overrides the endpoint
            // field.
            ossClient = new OSSClient(context, System.getProperty("subeiwoker.oss.endpoint", endpoint), credentialProvider, conf);
        }
        return ossClient;
    }


}
