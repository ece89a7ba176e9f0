/*
 * The start's host (Unity's part and no more): under Robolectric, the game's server stand-in and
 * MainActivity come up, then each line of standard input is a call on MainActivity.
 */
package com.rentano.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.rentano.game.util.HttpUtil;
import com.rentano.unityapi.MainActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    @Test
    public void run() throws Exception {
        GameServer server = new GameServer();
        server.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.trim().isEmpty()) {
                call(controller.get(), line.trim());
            }
        }
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * One call: the method's name, then its String arguments, the last one taking the rest of the
     * line. "SignIn {account json}" and "SignInCancel" answer the sign-in activity that Login
     * started. Then the main looper runs until the answers are in.
     */
    public static void call(MainActivity activity, String line) throws Exception {
        String name = line.split(" ", 2)[0];
        String rest = line.substring(name.length()).trim();
        if (name.equals("SignIn") || name.equals("SignInCancel")) {
            ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            if (request == null) {
                System.out.println("no sign-in is waiting: Login first");
                return;
            }
            Intent result = new Intent();
            if (name.equals("SignIn")) {
                result.putExtra("googleSignInAccount", GoogleSignInAccount.zaa(rest));
            } else {
                result.putExtra("googleSignInStatus", new Status(12501));
            }
            shadowOf(activity).receiveResult(request.intent, name.equals("SignIn") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
        } else {
            Method method = null;
            for (Method m : MainActivity.class.getDeclaredMethods()) {
                if (m.getName().equals(name) && Modifier.isPublic(m.getModifiers())) {
                    method = m;
                }
            }
            if (method == null) {
                System.out.println("no such call: " + name);
                return;
            }
            int count = method.getParameterCount();
            String[] args = count == 0 ? new String[0] : rest.split(" ", count);
            if (args.length != count) {
                System.out.println(name + " takes " + count + " arguments");
                return;
            }
            try {
                method.invoke(activity, (Object[]) args);
            } catch (InvocationTargetException e) {
                System.out.println(name + " failed: " + e.getCause());
            }
        }
        settle();
    }

    /**
     * Runs the main looper until it is idle, no request is out at a server and nothing has come for
     * a while.
     */
    public static void settle() throws InterruptedException {
        for (int quiet = 0; quiet < 4; quiet++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (requestOut() || !shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet = -1;
            }
            Thread.sleep(25);
        }
    }

    private static boolean requestOut() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement element : stack) {
                if (element.getClassName().equals(HttpUtil.class.getName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
