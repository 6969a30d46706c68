/*
 * Static helpers that bundle short call sequences. They append values to a StringBuilder and
 * return its text, build new builders, concatenate strings and mix a value into a running hash.
 * Others run Kotlin non-null checks with a given message, or make small calls on map layers,
 * camera, annotations, textures, JSON, Bundles and protobuf builders. The class keeps no state, so
 * the methods need no call order. The append helpers change the caller's builder in place, so its
 * text grows across calls.
 */
package e.a.a.a;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.datalog.repository.DataLogRepository2;
import app.model.ThemeColor;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.mapbox.bindgen.RecordUtils;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapboxMap;
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment;
import com.dalbetec.hondalogr_ext.fragment.VehicleColorSettingFragment;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.mapbox.maps.extension.style.expressions.generated.Expression;
import com.mapbox.maps.extension.style.layers.generated.LineLayer;
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer;
import com.mapbox.maps.extension.style.layers.properties.PropertyValue;
import app.map.location.CoroutineUtils;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import org.rajawali3d.materials.Material;
import org.rajawali3d.materials.textures.ATexture;
import org.rajawali3d.materials.textures.Texture;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalField;

import org.json.JSONException;
import org.json.JSONObject;

public class FormatUtils {
    /**
     * Throws NullPointerException with the initial message when base is null. It then loads resId
     * through the fragment's resources, which needs the fragment attached, and checks that result
     * with secondary.
     */
    public static String getFragmentString(String base, String initial, DataLogFragment fragment, int resId, String secondary) {
        Intrinsics.checkNotNullExpressionValue(base, initial);
        String s2 = fragment.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(s2, secondary);
        return s2;
    }
    /**
     * Null operands become the text null; base null and s 5 give null5.
     */
    public static String concatDescriptor(String base, Object s) {
        return (base + s).toString();
    }

    public static String concatValue(String s, TemporalField constValue) {
        return s + constValue;
    }

    /**
     * The caller's builder keeps growing: a builder holding ab, given 7 and ';', returns ab7;.
     */
    public static String appendIntChar(StringBuilder result, int i, char c) {
        result.append(i);
        result.append(c);
        return result.toString();
    }


    public static String appendIntString(StringBuilder sb, int i, String s) {
        sb.append(i);
        sb.append(s);
        return sb.toString();

    }

    public static String appendRecordString(StringBuilder sb, Fragment cfg, String s) {
        sb.append(cfg);
        sb.append(s);
        return sb.toString();
    }

    public static String appendStringChar(StringBuilder sb, String s, char c) {
        sb.append(s);
        sb.append(c);
        return sb.toString();
    }

    public static String appendStrings(StringBuilder sb, String s, String string) {
        sb.append(s);
        sb.append(string);
        return sb.toString();
    }

    /**
     * Computed in int arithmetic, so overflow wraps; value 3, base 2, factor 10, offset 1 gives
     * (3+2)*10+1 = 51.
     */
    public static int scaleAndOffset(int value, int base, int factor, int offset) {
        return (value + base) * factor + offset;
    }

    public static String appendThreeStrings(StringBuilder stringBuilder, String base, String sep, String result) {
        stringBuilder.append(base);
        stringBuilder.append(sep);
        stringBuilder.append(result);
        return stringBuilder.toString();

    }

    /**
     * Booleans append as true or false, so true and ',' add true,.
     */
    public static String appendBooleanChar(StringBuilder stringBuilder, boolean value, char separator) {
        stringBuilder.append(value);
        stringBuilder.append(separator);
        return stringBuilder.toString();
    }

    /**
     * The number is formatted and null-checked first, so repo.formatExponent sees the formatted
     * text rather than the raw number; the unit char follows it.
     */
    public static String formatNumberToBuilder(DecimalFormat format, Number number, String errorMessage, DataLogRepository2 repo, StringBuilder stringBuilder, char unit) {
        String s = format.format(number);
        Intrinsics.checkNotNullExpressionValue(s, errorMessage);
        stringBuilder.append(repo.formatExponent(s));
        stringBuilder.append(unit);
        return stringBuilder.toString();
    }

    /**
     * getName gives the binary name, so nested classes appear with a $ separator.
     */
    public static String appendClassName(TemporalAccessor expressionValue, StringBuilder stringBuilder) {
        stringBuilder.append(expressionValue.getClass().getName());
        return stringBuilder.toString();
    }

    /**
     * Only the first a10 elements of kArr become format arguments, so kArr {1,2,3} with a10 2 and
     * "%s-%s" gives 1-2. A larger a10 pads with nulls that print as null, and a negative one
     * throws.
     */
    public static String formatChecked(Object[] kArr, int a10, String preferenceKey, String functionResult) {
        String s5 = String.format(preferenceKey, Arrays.copyOf(kArr, a10));
        Intrinsics.checkNotNullExpressionValue(s5, functionResult);
        return s5;
    }
    /**
     * Formats as formatChecked does, but appends the text to content and returns the whole
     * builder.
     */
    public static String formatAppend(Object[] kArr, int a10, String message, String tag, StringBuilder content) {
        String s5 = String.format(message, Arrays.copyOf(kArr, a10));
        Intrinsics.checkNotNullExpressionValue(s5, tag);
        content.append(s5);
        return content.toString();
    }

    public static StringBuilder newBuilderChar(char start) {
        return new StringBuilder().append(start);
    }
    /**
     * capacity only presizes the buffer and does not limit the result; 16, "wait ", 30, "ms" gives
     * wait 30ms.
     */
    public static StringBuilder newBuilderMixed(int capacity, String start, long timeout, String unit) {
        return new StringBuilder(capacity).append(start).append(timeout).append(unit);
    }


    public static StringBuilder newBuilderStrings(int capacity, String s, String s2, String s3, String s4) {
        return new StringBuilder(capacity).append(s).append(s2).append(s3).append(s4);

    }

    /**
     * Long.hashCode XORs the high and low 32 bits before the sum is multiplied; value 5, initial
     * 0, multiplier 31 gives 155.
     */
    public static int hashLong(long value, int initial, int multiplier) {
        return (Long.hashCode(value) + initial) * multiplier;
    }

    public static StringBuilder newBuilderString(String start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder newBuilderStringIntString(String s, int i, String s3){
        return new StringBuilder().append(s).append(i).append(s3);
    }

    public static StringBuilder newBuilderFive(String procedure, int i, String s, int tarif, String tariff){
        return new StringBuilder().append(procedure).append(i).append(s).append(tarif).append(tariff);
    }

    public static  StringBuilder newBuilderTwo(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static StringBuilder newBuilderThree(String s1, String s2, String s3) {
        return new StringBuilder().append(s1).append(s2).append(s3);
    }

    public static StringBuilder newBuilderWithObject(String value, Object constantValue, String mocker) {
        return new StringBuilder().append(value).append(constantValue).append(mocker);
    }

    public static StringBuilder newBuilderWithValue(String input, TemporalAccessor calculatedValue, String expected) {
        return new StringBuilder().append(input).append(calculatedValue).append(expected);
    }

    /**
     * Puts tone under message in options, and put throws JSONException for a null key. The
     * returned builder is new and holds only the char.
     */
    public static StringBuilder putJsonAndAppend(JSONObject options, String message, String tone, char tryItAgain) throws JSONException {
        options.put(message, tone);
        return new StringBuilder().append(tryItAgain);
    }

    /**
     * Example: b 2, result 3, value 1, offset 10 gives 10 - (6 + 1) = 3.
     */
    public static double computeLinear(double b, double result, double value, double offset) {
        return offset - (b * result + value);
    }

    /**
     * order() is set on bb itself, so the caller's buffer changes too, and the view reads floats
     * in the device's byte order.
     */
    public static FloatBuffer asFloatBuffer2(ByteBuffer bb) {
        return bb.order(ByteOrder.nativeOrder()).asFloatBuffer();
    }
    /**
     * Example: b 5, result 2, value 3, offset 1 gives 3*(5-2)+1 = 10.
     */
    public static float computeLinearFloat(float b, float result, float value, float offset) {
        return value * (b - result) + offset;
    }
    /**
     * throwOnFailure rethrows the exception held by a failed Kotlin Result, so a box is returned
     * only on success, and its element starts out null.
     */
    public static Ref.ObjectRef createBox(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
        Ref.ObjectRef objectRef = new Ref.ObjectRef<>();
        CollectionsKt.emptyList();
        return objectRef;
    }

    /**
     * Throws when styles is null, then returns a builder for the operator named by tintMode.
     */
    public static Expression.ExpressionBuilder createFromArray(Expression[] styles, String selectorName, String tintMode) {
        Intrinsics.checkNotNullParameter(styles, selectorName);
        return new Expression.ExpressionBuilder(tintMode);
    }


    /**
     * String.valueOf turns null into the four-letter text null, so null with focusable 2 gives 6,
     * and abc with 2 gives 5.
     */
    public static int lengthPlus(String asText, int focusable) {
        return String.valueOf(asText).length() + focusable;
    }
    /**
     * Wraps styleId in a literal expression; a null behavior makes Objects.requireNonNull throw
     * before the literal is returned.
     */
    public static Expression resolveWithHandler(String styleId, LineLayer behavior, String state) {
        Expression selection = Expression.literal(styleId);
        Objects.requireNonNull(behavior);
        Intrinsics.checkNotNullParameter(selection, state);
        return selection;
    }

    /**
     * Starts from a copy of initial and merges value over it: scalar fields set in value win and
     * repeated fields are joined. buildPartial skips the required-field check that build enforces.
     */
    public static ProtoBuf.Type mergeProtos(ProtoBuf.Type initial, ProtoBuf.Type value) {
        ProtoBuf.Type.Builder builder = ProtoBuf.Type.newBuilder(initial);
        builder.mergeFrom(value);
        return builder.buildPartial();
    }

    /**
     * Same checks and result as resolveWithHandler, but on a symbol layer.
     */
    public static Expression resolveWithPresenter(String styleId, SymbolLayer mapLayer, String errorMessage) {
        Expression selectedStyle = Expression.literal(styleId);
        Objects.requireNonNull(mapLayer);
        Intrinsics.checkNotNullParameter(selectedStyle, errorMessage);
        return selectedStyle;
    }

    /**
     * zoom is written into the caller's builder, so that builder keeps it for later builds; the
     * built options are applied to the map at once.
     */
    public static void setCameraZoom(double zoom, CameraOptions.Builder builder, String errorMessage, MapboxMap map) {
        builder.zoom(zoom);
        CameraOptions cameraOptions = builder.build();
        Intrinsics.checkNotNullExpressionValue(cameraOptions, errorMessage);
        map.setCamera(cameraOptions);
    }

    /**
     * bufferSize only presizes; message is followed by padding as decimal digits, so "w" and 12
     * give w12.
     */
    public static String buildString(int bufferSize, String message, int padding) {
        return new StringBuilder(bufferSize).append(message).append(padding).toString();

    }

    /**
     * RecordUtils.fieldToString renders the boxed double before the delimiter. The builder is
     * changed in place and nothing is returned.
     */
    public static void appendDouble(double value, StringBuilder sb, String delimiter) {
        sb.append(RecordUtils.fieldToString(Double.valueOf(value)));
        sb.append(delimiter);
    }

    public static String buildStringFive(int bufferSize, String s1, int i2, String s2, int i4) {
        return new StringBuilder(bufferSize).append(s1).append(i2).append(s2).append(i4).toString();
    }

    /**
     * message is the log tag, and the logged text is prefix then value; prefix count= and value 3
     * log count=3.
     */
    public static void logWarning(int bufferSize, String prefix, int value, String message) {
        Log.w(message, new StringBuilder(bufferSize).append(prefix).append(value).toString());
    }

    public static String buildStringWithLong(int bufferSize, String prefix, long value, String suffix) {
        return new StringBuilder(bufferSize).append(prefix).append(value).append(suffix).toString();

    }

    /**
     * Four puts in this order: keyOne to valueOne, keyTwo to valueTwo, stringValue to longValue,
     * keyThree to c. The ints are boxed as Integer, and a repeated key keeps its last value.
     */
    public static void putAllEntries(int valueOne, HashMap map, String keyOne, int valueTwo, String keyTwo, int longValue, String stringValue, int c, String keyThree) {
        map.put(keyOne, valueOne);
        map.put(keyTwo, valueTwo);
        map.put(stringValue, longValue);
        map.put(keyThree, c);
    }

    public static String buildStringThree(int bufferSize, String prefix, String separator, String postfix) {
        return new StringBuilder(bufferSize).append(prefix).append(separator).append(postfix).toString();

    }

    /**
     * Same pattern as appendDouble, for a boxed long.
     */
    public static void appendLong(long value, StringBuilder s, String initalValue) {
        s.append(RecordUtils.fieldToString(Long.valueOf(value)));
        s.append(initalValue);
    }

    /**
     * The switch has only a default branch, so each name comes back as read; nextName throws
     * IllegalStateException when the next token is not a name.
     */
    public static String readName(JsonReader jsonReader) throws IOException {
        String nextName = jsonReader.nextName();
        switch(nextName) {
            default: {
                return nextName;
            }
        }
    }

    /**
     * CoroutineUtils.toPoint converts the LatLng before it becomes the marker's position; the
     * bitmap becomes its icon.
     */
    public static void pushLocationAndBitmap(LatLng location, PointAnnotationOptions marker, Bitmap bitmap) {
        marker.withPoint(CoroutineUtils.toPoint(location));
        marker.withIconImage(bitmap);
    }
    /**
     * Each part goes through its toString, so a view without an adapter or layout manager shows
     * null in that slot.
     */
    public static String appendViewPosition(RecyclerView recyclerView, StringBuilder buildersPaysheetsLine2) {
        buildersPaysheetsLine2.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return buildersPaysheetsLine2.toString();
    }

    /**
     * selectedStyle is only null-checked; the property written to the layer is errorMessage under
     * the name errorDuringWrite.
     */
    public static void putResultEntry(Expression selectedStyle, String id, String errorDuringWrite, Expression errorMessage, SymbolLayer map) {
        Intrinsics.checkNotNullParameter(selectedStyle, id);
        map.setProperty(new PropertyValue<>(errorDuringWrite, errorMessage));
    }

    /**
     * Double.hashCode hashes the bit pattern, so 0.0 and -0.0 differ; value 0.0, initialHash 1,
     * multiplier 31 gives 31.
     */
    public static int hashDouble(double value, int initialHash, int multiplier) {
        return (Double.hashCode(value) + initialHash) * multiplier;
    }


    /**
     * themeColor0 is saved through the view model first, then c is applied to the fragment; the
     * two colors can differ.
     */
    public static void applyColorSettings(VehicleColorSettingFragment fragment, ThemeColor themeColor0, ThemeColor c) {
        fragment.getVehicleColorViewModel().saveSelectedColor(themeColor0);
        fragment.setVehicleColor(c);
    }

    public static String appendClassNameWith(Class clazz, StringBuilder errorMessage, String initialValue) {
        errorMessage.append(clazz.getName());
        errorMessage.append(initialValue);
        return errorMessage.toString();
    }

    /**
     * A Texture built from id and currentRetry is added to the material; the checked
     * TextureException from addTexture passes to the caller.
     */
    public static void sendRequest(String id, int currentRetry, Material dispatcher) throws ATexture.TextureException {
        dispatcher.addTexture(new Texture(id, currentRetry));
    }

    /**
     * The simple name is written on both sides of s2: a class Foo, with " vs " and "!", gives Foo
     * vs Foo!.
     */
    public static String appendSimpleNames(Class clazz, StringBuilder s, String s2, String response) {
        s.append(clazz.getSimpleName());
        s.append(s2);
        s.append(clazz.getSimpleName());
        s.append(response);
        return s.toString();
    }

    /**
     * Uses String.hashCode, so a null s throws; "ab" hashes to 3105, and with initialHash 0 and
     * multiplier 31 the result is 96255.
     */
    public static int hashString(String s, int initialHash, int multiplier) {
        return (s.hashCode() + initialHash) * multiplier;
    }

    public static String concatChar(String value, char suffix) {
        return value + suffix;
    }


    public static void putResultInHandler(String message, Expression style, LineLayer map) {
        map.setProperty(new PropertyValue<>(message, style));
    }

    public static String concatInt(String prefix, int suffix) {
        return prefix + suffix;
    }

    public static void putResult(String key, Expression style, SymbolLayer mapLayer) {
        mapLayer.setProperty(new PropertyValue<>(key, style));

    }

    public static String concatIntString(String prefix, int s3, String suffix) {
        return prefix + s3 + suffix;

    }

    /**
     * Each check tests the first value of a pair and reports the second as its name, so only
     * nameValue, idValue, keyValue and idValueText are checked.
     */
    public static void requireEqualPairs(String nameValue, String valueValue, String idValue, String labelValue, String keyValue, String valueText, String idValueText, String keyValueText) {
        Intrinsics.checkNotNullParameter(nameValue, valueValue);
        Intrinsics.checkNotNullParameter(idValue, labelValue);
        Intrinsics.checkNotNullParameter(keyValue, valueText);
        Intrinsics.checkNotNullParameter(idValueText, keyValueText);
    }

    /**
     * Concatenation runs left to right, so the ints are never summed: "E", 4, "/", 2 gives E4/2.
     */
    public static String concatTwoInts(String errorMessage, int errorCode, String errorMessage2, int errorCode2) {
        return errorMessage + errorCode + errorMessage2 + errorCode2;
    }


    public static void appendFieldString(String stringValue, StringBuilder stringBuilder, String value) {
        stringBuilder.append(RecordUtils.fieldToString(stringValue));
        stringBuilder.append(value);

    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    /**
     * errorCode is appended through its toString, and null appends the text null.
     */
    public static void appendFour(StringBuilder errorMessage, Object errorCode, String mode, String tag, String errorType) {
        errorMessage.append(errorCode);
        errorMessage.append(mode);
        errorMessage.append(tag);
        errorMessage.append(errorType);
    }

    public static String concatUri(String base, Uri input) {
        return base + input;
    }

    public static void appendFourStrings(StringBuilder errorMessage, String errorCode, String code, String message, String error) {
        errorMessage.append(errorCode);
        errorMessage.append(code);
        errorMessage.append(message);
        errorMessage.append(error);

    }

    public static String concatRecord(String prefix, Fragment item, String suffix) {
        return prefix + item + suffix;
    }

    /**
     * Works like formatAppend: labelValue is the message of the null check before the text is
     * appended, and nothing is returned.
     */
    public static void formatAppendToBuilder(Object[] cases, int length, String formatIdValueName, String labelValue, StringBuilder idBuilder) {
        String idValueResult = String.format(formatIdValueName, java.util.Arrays.copyOf(cases, length));
        Intrinsics.checkNotNullExpressionValue(idValueResult, labelValue);
        idBuilder.append(idValueResult);
    }

    public static String concatStrings(String prefix, String suffix) {
        return prefix + suffix;
    }

    /**
     * The map gets the boxed long under keyValue whatever the Bundle holds; the answer only
     * reports whether key is in the Bundle.
     */
    public static boolean putLongAndCheck(long s2Value, HashMap map, String keyValue, Bundle keyValueText, String key) {
        map.put(keyValue, s2Value);
        return keyValueText.containsKey(key);
    }

    /**
     * Integer.hashCode returns the value itself, so 4, 1, 31 gives (4+1)*31 = 155.
     */
    public static int hashInteger(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    /**
     * The loader is set first because containsKey unparcels the Bundle, and Parcelable values of
     * type need that loader to be found.
     */
    public static boolean bundleContainsKey(Class type, Bundle bundle, String keyNames) {
        bundle.setClassLoader(type.getClassLoader());
        return bundle.containsKey(keyNames);

    }

    /**
     * Reads the flag's bits from the packed int c, then null-checks and unboxes the Boolean.
     */
    public static boolean getBooleanChecked(Flags.BooleanFlagField bindingId, int c, String errorMessage) {
        Boolean b = bindingId.get(c);
        Intrinsics.checkNotNullExpressionValue(b, errorMessage);
        return b;
    }

    public static String concatThree(String prefix, String suffix, String postfix) {
        return prefix + suffix + postfix;
    }

    /**
     * setId with an int stores its decimal text as the format's id.
     */
    public static Format.Builder newBuilderOptions(int options) {
        Format.Builder playerOptions = new Format.Builder();
        playerOptions.setId(options);
        return playerOptions;
    }

    /**
     * A Class renders as class or interface followed by its name.
     */
    public static String concatType(String errorMessage, Type errorReason) {
        return errorMessage + errorReason;
    }

    /**
     * The message is prefix then count, so "bad box " and 3 give bad box 3; messageLength only
     * presizes the builder.
     */
    public static ParserException newMessageError(int messageLength, String prefix, int messageCount, Throwable cause) {
        return ParserException.createForMalformedContainer(new StringBuilder(messageLength).append(prefix).append(messageCount).toString(), cause);
    }
}
