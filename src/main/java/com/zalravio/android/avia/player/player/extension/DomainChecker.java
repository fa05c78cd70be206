package com.zalravio.android.avia.player.player.extension;

import androidx.annotation.NonNull;

import com.zalravio.android.avia.common.logging.AviaLog;
import com.zalravio.android.avia.player.dao.error.AviaError;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Checks, before a stream is requested, that every given domain answers over HTTP within the
 * timeout. A domain without a scheme is tried over https.
 */
public class DomainChecker {
    private final List<String> domains;
    private final OkHttpClient client;
    private final Executor executor;

    public DomainChecker(@NonNull List<String> domains, long timeoutMs, @NonNull OkHttpClient client, @NonNull Executor executor) {
        this.domains = domains;
        this.client = client.newBuilder()
                .callTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();
        this.executor = executor;
    }

    /**
     * Runs on the executor. onReachable gets null once all domains answered; onUnreachable gets
     * the error for the first domain that did not, and the rest are not tried.
     */
    public void check(@NonNull Consumer<Void> onReachable, @NonNull Consumer<AviaError> onUnreachable) {
        executor.execute(() -> {
            for (String domain : domains) {
                String url = domain.contains("://") ? domain : "https://" + domain;
                try (Response response = client.newCall(new Request.Builder().url(url).head().build()).execute()) {
                    AviaLog.d("DomainChecker: " + url + " -> " + response.code());
                } catch (Exception e) {
                    onUnreachable.accept(new AviaError.DomainUnreachableError("Domain Unreachable: " + domain, e));
                    return;
                }
            }
            onReachable.accept(null);
        });
    }
}
