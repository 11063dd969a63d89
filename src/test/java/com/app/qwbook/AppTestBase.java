/*
 * Robolectric base for the app tests. Before each test it starts an ApiServer from the JSON data
 * file and points AppConstants.baseUrl at it. It also clears the saved user and resets the static
 * answer fields of the verification, share, QQ and Alipay classes, so tests cannot leak state into
 * one another. After each test it stops the server. logInAsReader saves a user locally without any
 * request. waitFor pumps the main looper so that answers posted from OkHttp threads get delivered.
 */
package com.app.qwbook;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apiserver.ApiServer;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import com.alipay.sdk.app.PayTask;
import com.app.qwbook.bean.User;
import com.app.qwbook.utils.AppUtils;
import com.tencent.tauth.Tencent;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import unnamed.AppConstants;

// Each test gets a fresh API server replacement on 127.0.0.1 and stand-ins at their default answers.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String READER_TOKEN = "reader-token-1";
    public ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer("stubs/api-data.json");
        AppConstants.baseUrl = server.url();
        AppUtils.clearUserInfo();
        JVerificationInterface.verifyEnable = false;
        JVerificationInterface.resultCode = 6002;
        JShareInterface.originData = null;
        Tencent.answer = null;
        Tencent.errorMessage = null;
        PayTask.answerForTest(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // Saves the data file's reader as the logged-in user, as a past login would have.
    public void logInAsReader() {
        User user = new User();
        // Must match the reader's token in the data file, because the server looks users up by
        // token.
        user.token = READER_TOKEN;
        user.nickname = "书友一号";
        user.balance = 150;
        user.invite_reg_num = "3";
        user.surplus_ticket = "2";
        AppUtils.UpdataUserInfo(user);
    }

    // Runs the main looper until the condition holds (answers of the server arrive on other threads).
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is ten seconds of wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The paused main looper runs only when driven; idleFor advances its clock and runs
            // due messages, such as presenter answers.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                // The short sleep gives OkHttp's threads real time to finish the request.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // After the condition holds, two more seconds of looper time let follow-up posts such as
        // toasts or redraws land.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
