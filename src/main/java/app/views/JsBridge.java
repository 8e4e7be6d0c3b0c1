/*
 * Implements the script interfaces used to create a script engine and to end a script session.
 * closeSession unregisters each event handler a session recorded from that session's registry,
 * logs each one, and then empties the handler set. createEngine asks the shared ScriptEngineHost
 * for a new engine. The class also holds shared constants: a singleton, an empty ListItem array,
 * and the segmentedAttrs, buttonAttrs and sidebarAttrs attribute-ID arrays.
 */
package app.views;

import com.icall.callscreen.icalldialer.R;

import java.util.AbstractMap;
import java.util.HashSet;

import app.logging.DebugLogger;

import app.script.EventHandler;
import app.script.ScriptContext;
import app.script.ScriptExposable;
import app.script.ScriptInterface;
import app.script.ScriptSession;

import app.items.ListItem;

import app.scripthost.ScriptEngineHost;

import app.scriptprovider.ScriptBinding;
import app.scriptprovider.ScriptProvider;
import app.scriptprovider.ScriptRegistry;

public class JsBridge implements ScriptInterface, ScriptExposable, ScriptProvider{
        /**
         * Shared instance; the implicit public constructor still lets other instances be made.
         */
        public static final JsBridge INSTANCE = new JsBridge();
        /**
         * A zero-length array kept for reuse wherever an empty ListItem[] is needed.
         */
        public static final ListItem[] EMPTY_ITEMS = new ListItem[0];

    public static final int[] segmentedAttrs = {
            android.R.attr.ellipsize,
            android.R.attr.background,
            android.R.attr.fontFamily,
            R.attr.drawable,
            R.attr.drawableGravity,
            R.attr.drawableHeight,
            R.attr.drawablePadding,
            R.attr.drawableTint,
            R.attr.drawableWidth,
            R.attr.linesCount,
            R.attr.rippleColor,
            R.attr.rounded,
            R.attr.selectedBackground,
            R.attr.selectedDrawableTint,
            R.attr.selectedTextColor,
            R.attr.selectedTextStyle,
            R.attr.text,
            R.attr.textColor,
            R.attr.textSize,
            R.attr.textStyle
    };

    public static final int[] buttonAttrs = {
            android.R.attr.background,
            android.R.attr.clickable,
            R.attr.borderColor,
            R.attr.borderDashGap,
            R.attr.borderDashWidth,
            R.attr.borderWidth,
            R.attr.divider,
            R.attr.dividerPadding,
            R.attr.dividerRadius,
            R.attr.dividerWidth,
            R.attr.draggable,
            R.attr.position,
            R.attr.radius,
            R.attr.ripple,
            R.attr.rippleColor,
            R.attr.selectedBackground,
            R.attr.selectedBorderColor,
            R.attr.selectedBorderDashGap,
            R.attr.selectedBorderDashWidth,
            R.attr.selectedBorderWidth,
            R.attr.selectedButtonRadius,
            R.attr.selectionAnimationDuration,
            R.attr.selectionAnimationInterpolator
    };

    public static final int[] sidebarAttrs = {
            R.attr.easySidebarBackground,
            R.attr.easySidebarFontColor,
            R.attr.easySidebarTouchWrapArea
    };

    @Override
    public void closeSession(Object sessionObject) {
        // The argument must be a ScriptSession, because both casts throw ClassCastException
        // otherwise.
        ScriptContext context = (ScriptContext)sessionObject;

        DebugLogger.log("Ending javascript session.");

        ScriptSession session = (ScriptSession)context;

        // Each entry pairs a String key with a handler, and the same key is passed back to
        // unregister so the handler is removed under the name it was stored with.
        for (AbstractMap.SimpleEntry entry :
                (HashSet<AbstractMap.SimpleEntry>) session.handlers) {
            EventHandler handler = (EventHandler) entry.getValue();

            DebugLogger.log("Unregistering eventhandler: " + (handler.toString()));

            session.registry.unregister((String) entry.getKey(), handler);
        }

        // Clearing after the loop, not inside it, avoids changing the set while iterating it; a
        // second call on the same session then finds no handlers.
        session.handlers.clear();
    }

    @Override
    public Object createEngine() {
        ScriptBinding binding = ScriptRegistry.defaultBinding;
        // Returns whatever the host's engine create() call produces; defaultBinding is read but
        // not passed on.
        return ScriptEngineHost.host.getEngine().create();
    }
}
