/*
 * Static helpers used across the app: splitting long text for logging, converting dp sizes on
 * layout params to pixels, removing HTML entities and tags, reading app and SDK versions, and
 * reading and writing single values or whole lists in SharedPreferences. writeList stores a list
 * of string maps as one JSON string under a key in the "prefs" file, readList rebuilds it, and
 * checkDuplicate searches such a list by one field. A stopwatch lives in static fields, so
 * saveStartTime has to run before saveEndTime for getElapsedTime to mean anything. Coordinates
 * become an address either through the platform Geocoder, or through getLocationInfo, which
 * fetches geocoding JSON text that getAddressFromJSON can parse.
 */
package com.jalsavio.android.baseballmaster;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("UseValueOf")
public class Utils extends Activity  {



	private static final String WINDOW_SERVICE = null;
	private static Context context;
	private static SharedPreferences pref;


	/**
	 * Cuts text into consecutive pieces of sliceSize characters, with the last piece holding the
	 * remainder. For example, 300 characters at size 132 give pieces 0-132, 132-264 and 264-300,
	 * and empty text gives an empty list. sliceSize must be positive, or charsLeft never drops to
	 * zero.
	 */
	public static ArrayList<String> splitString(String text, int sliceSize){
		ArrayList<String> slices = new ArrayList<String>();
		int left = 0;
		int right = 0;
		int charsLeft = text.length();

		while(charsLeft != 0){
			if(charsLeft >= sliceSize){
				right += sliceSize;
				charsLeft -= sliceSize;
			}else{
				right = text.length();
				charsLeft = 0;
			}

			String aux = text.substring(left, right);
			slices.add(aux);
			left = right;
		}
		return slices;
	}

	public static ArrayList<String>  splitString(String text){
		return splitString(text, 132);
	}
	/**
	 * Logs each 132-character piece as its own debug entry under the same tag, in order, so a long
	 * text shows up as several consecutive lines.
	 */
	public static void splitAndLog(String tag,String text){

		ArrayList<String> messages=splitString(text);
		for(String s:messages){
			Log.d(tag,s);
		}		
	}

	/**
	 * Treats width, height and the four margins as dp and converts each one to pixels with the
	 * display density, truncating to int; for example, 10 dp at density 2.0 gives 20 px. The
	 * params are changed in place and returned, and they must be MarginLayoutParams or the cast
	 * throws after width and height are already set. Special values are scaled too: -1
	 * (MATCH_PARENT) becomes -2 at density 2.0, so pass only real dp sizes.
	 */
	public static ViewGroup.LayoutParams modifyLayout(Context context, ViewGroup.LayoutParams layoutParams,int width,int height,int margin_left, int margin_top, int margin_right, int margin_bottom){

		layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.getResources().getDisplayMetrics());
		layoutParams.height =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, context.getResources().getDisplayMetrics());
		((ViewGroup.MarginLayoutParams) layoutParams).setMargins(
				(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin_left, context.getResources().getDisplayMetrics()),
				(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin_top, context.getResources().getDisplayMetrics()),
				(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin_right, context.getResources().getDisplayMetrics()),
				(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin_bottom, context.getResources().getDisplayMetrics()));
		return layoutParams;

	}

	//Method to strip out HTML tags
	private String getContent(String raw){
		// Keeps the text between the last '>' before the first "</" and that "</". For example,
		// "<b>Hi</b>" is cut to "<b>Hi" and then to "Hi". Both checks need an index above 0, so a
		// tag at position 0 is not treated as one. The second search runs on the already shortened
		// res, and pairs of spaces are then deleted outright.
		String res = raw;

		//First remove the end tag.
		if(raw.indexOf("</")>0){
			res = res.substring(0, raw.indexOf("</"));
		}
		//Then remove everything up to the end of the start tag...
		if(raw.lastIndexOf(">")>0){
			res = res.substring(res.lastIndexOf(">")+1);		
		}
		//remove double spaces
		res = res.replaceAll("  ","");

		return res;
	}
	//Use this method to convert html entities to friendly text
	public static String convertEntities(String s){
		// Null in, null out. &amp; is decoded first, so "&amp;lt;" ends up as "<". Tabs, the
		// listed tags and double spaces are deleted rather than replaced with a space.
		String res = null;
		if(s!=null){
			res = s.replace("&amp;", "&");
			res = res.replace("&quot;", "\"");
			res = res.replace("&#27;", "'");
			res = res.replace("&#34;", "\"");			
			res = res.replace("&#39;", "'");
			res = res.replace("&#92;", "'");
			res = res.replace("&#96;", "'");
			res = res.replace("&gt;", ">");
			res = res.replace("&lt;", "<");
			// A non-breaking space is deleted rather than turned into a space, so the words on
			// either side run together.
			res = res.replace("&nbsp;", "");

			res = res.replace("<b>", "");			
			res = res.replace("<br>", "");			
			res = res.replace("</br>", "");			
			res = res.replace("\t", "");			


			// This one numeric entity becomes three question marks. Numeric entities not listed
			// above are left unchanged.
			res = res.replace("&#51084;", "???");

			res = res.replace("  ","");
		}
		return res;
	}
	/**
	 * Reads the API level of the running platform from Build.VERSION.SDK_INT; 0 comes back only if
	 * that read throws.
	 */
	public static int getSdkVersion(){

		int sdkVersion = 0;
		try {
			sdkVersion = Integer.valueOf(Build.VERSION.SDK_INT);
		} catch (Exception ee) {
			Log.i("heidy", "SDK Version Exception");

		}

		return sdkVersion;
	}
	/**
	 * Looks up this app's own package in the PackageManager. The result is null if the lookup
	 * fails, and it can also be null when no version name is declared.
	 */
	public static String getAppVersionName(Context context) {
		String versionName = null;
		try {
			versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
	/**
	 * Writes into a preferences object the caller already holds. commit() saves synchronously and
	 * blocks until the value is stored, unlike apply().
	 */
	public static void setStringToPreferences(SharedPreferences pref, String key, String value ){
		SharedPreferences.Editor sharedPref = pref.edit();		
		sharedPref.putString(key, value );
		sharedPref.commit();

	}
	/**
	 * Each of these named-file overloads opens the file in MODE_PRIVATE and commits one key; a
	 * file that does not exist yet is created on its first commit.
	 */
	public static void setBooleanToPreferences(Context context, String preferenceName, String key, boolean value ){

		SharedPreferences pref = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putBoolean(key, value); // Storing boolean - true/false
		editor.commit();

	}
	/**
	 * A missing key and a stored false both read as false, so callers cannot tell them apart. A
	 * key that was stored with another type makes getBoolean throw ClassCastException.
	 */
	public static Boolean getBooleanFromPreferences(Context context, String preferenceName, String key){

		SharedPreferences pref = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		Boolean value = pref.getBoolean(key, false); // false - default value
		return value;

	}
	public static void setStringToPreferences(Context context, String preferenceName, String key, String value ){

		SharedPreferences pref = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString(key, value);
		editor.commit();

	}
	public static void setIntToPreferences(Context context, String preferenceName, String key, int value ){

		SharedPreferences pref = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putInt(key, value);
		editor.commit();

	}
	public static String getStringFromPreferences(Context context, String preferenceName, String key){

		SharedPreferences pref = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		// A missing key reads as "", the same as a stored empty string.
		String value = pref.getString(key, ""); // "" - default value
		return value;

	}

	/**
	 * Stopwatch state is kept in statics and shared by the whole process. Both times are epoch
	 * milliseconds from System.currentTimeMillis and stay 0 until first saved.
	 */
	private static long startTime = 0;
	private static long endTime = 0;
	/**
	 * Private, so only saveIsStart changes it and isStart reads it.
	 */
	private static boolean isStart = false;

	public static boolean isStart() {
		return isStart;
	}

	public static void saveIsStart(boolean check) {
		isStart = check;
	}

	public static void saveEndTime() {
		endTime = System.currentTimeMillis();
		Log.v("heidy", "      endTime    :::  " + getEndTime());
	}

	public static void saveStartTime() {
		startTime = System.currentTimeMillis();
		Log.v("heidy", "      saveStartTime    :::  " + getStartTime());
	}

	public static long getStartTime() {
		return startTime;
	}

	public static long getEndTime() {
		return endTime;
	}

	/**
	 * Returns end minus start in milliseconds; for example, start 1000 and end 4500 give 3500. If
	 * saveEndTime has not run since the last saveStartTime, the result is negative or stale.
	 * Changes to the wall clock between the two calls also shift it.
	 */
	public static long getElapsedTime() {

		Log.v("heidy", "--------------------------------------");
		Log.v("heidy", "      getElapsedTime    :::  " + (getEndTime() - getStartTime()));
		Log.v("heidy", "--------------------------------------");
		return getEndTime() - getStartTime();

	}


	/**
	 * Each map becomes one JSON object inside a JSONArray, and the array's text replaces any
	 * earlier value under KEY in the "prefs" file. readList with the same KEY reverses this.
	 */
	public static void writeList(Context context, List<HashMap<String, String>> collection, String KEY) {

		JSONArray result = new JSONArray(collection);

		SharedPreferences pref = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = pref.edit();
		prefEditor.putString(KEY, result.toString());
		prefEditor.commit();
	}

	/**
	 * Returns null when nothing is stored under KEY. Otherwise it returns a new list with one
	 * HashMap per JSON object element, each value turned into a String. If the stored text or an
	 * element is not valid JSON, parsing stops and the maps read so far are returned.
	 */
	public static List<HashMap<String, String>> readList(Context context, String KEY) {

		SharedPreferences pref = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);

		String storedCollection = pref.getString(KEY, null);
		Log.v("heidy", "readList  ::: "+storedCollection);
		ArrayList<HashMap<String, String>> collection = new ArrayList<HashMap<String, String>>();
		if (storedCollection == null) {

			collection = null;
		}
		else {

			try {

				JSONArray array = new JSONArray(storedCollection);

				for (int i = 0; i < array.length(); i++) {

					String entry = String.valueOf(array.get(i));
					// Elements whose text parses as a number are skipped, so a mixed array loads;
					// for example, [1, {"a":"b"}] yields the single map {a=b}.
					boolean isNumber = isStringDouble(entry);
						
				if(isNumber==false){
					JSONObject object =  new JSONObject(entry);
					Iterator<String> it = object.keys();
					HashMap<String, String> item = new HashMap<String, String>();
					while (it.hasNext()) {

							String key = it.next();
							// A nested object or array is stored as its JSON text, and a JSON null
							// is stored as the string "null".
							item.put(key, String.valueOf(object.get(key)));	
						
					}
					collection.add(item);

				}else{
					Log.d("check","Utils-5-정수..");
				}

				}
			} catch (JSONException e) {

				Log.e("heidy", "while parsing", e);
			}
		}
		return collection;
	}
	

	/**
	 * True for any text Double.parseDouble accepts, which includes surrounding whitespace, "NaN",
	 * "Infinity" and suffixes such as "1d". A null input throws NullPointerException, which this
	 * catch does not handle.
	 */
	public static boolean isStringDouble(String s) {
	    try {
	    	Double.parseDouble(s);
	        return true;
	    } catch (NumberFormatException e) {
	        return false;
	    }
	}

	/**
	 * True if any map's KEY value equals value, and true at once for an empty value, so an empty
	 * entry counts as already present. The loop keeps scanning after a match. Every map must
	 * contain KEY, because a missing entry gives null and exist.equals then throws; a null value
	 * or list throws as well.
	 */
	public static boolean checkDuplicate(Context context, List<HashMap<String, String>> list, String KEY, String value) {

		boolean isExist = false;

		if (value.length() != 0) {

			Log.v("heidy", "~~~~~~~~ checkDuplicate  :: list.size()  " + list.size());

			for (int i = 0; i < list.size(); i++) {

				HashMap<String, String> item = list.get(i);
				String exist = item.get(KEY);
				Log.v("heidy",i + " checkDuplicate " + exist + "  ::: " +value );
				
				if (exist.equals(value)) {
					isExist = true;
				}
			}			
		}
		else{
			return true;
		}
		return isExist;
	}

	
	/**
	 * Asks the platform Geocoder for up to 3 addresses at the point and returns the first address
	 * line of the first result. The call blocks on I/O, so keep it off the main thread. It returns
	 * null when either coordinate is exactly 0, and a null lat or lng throws when unboxed in that
	 * test.
	 */
	public static String getAddressFromLocation(Context ctx,Double lat, Double lng) {

	    String address = null;
	    // 위치정보를 활용하기 위한 구글 API 객체
	    Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());
	    // 주소 목록
	    
	    List<Address> list = null;

	    // 위치정보를 활용하여 주소 중심 정보 얻기
	    if(lat!=0&&lng!=0){
		    try {
		        list = geocoder.getFromLocation(
		            lat, // 위도
		            lng, // 경도
		            3); // 얻어올 값의 개수
		    } catch (IOException e) {
		        Log.e("LocationSampleActivity", "IO Exception in getFromLocation()");
		        e.printStackTrace();
		
		    } catch (IllegalArgumentException illegalArgumentException) {
		        String errorString = "Illegal arguments " +
		                Double.toString(lat) +
		                " , " +
		                Double.toString(lng) +
		                " passed to address service";
		        Log.e("LocationSampleActivity", errorString);
		        illegalArgumentException.printStackTrace();
		
		    }
		    // From here on the result is not null: a failed lookup or an empty result list leaves
		    // it as "".
		    address = "";
		
		    // 주소 형식 체크 및 지도 중심 주소 설정
		    if (list != null) {
		        if (list.size() > 0) {
		            address = list.get(0).getAddressLine(0);
		            // Removes every occurrence of this fixed string and leaves the rest of the
		            // line as the Geocoder returned it.
		            address = address.replace("\ufffd\ufffd\ufffd\u0479\u03b1\ufffd ", "");
		            list.get(0).getAddressLine(1);
		            list.get(0).getAddressLine(2);
		            
		        }
		    } 
	    }else{
	    	address = null;
	    }
	    return address;
	}

 // Fetches data from url passed
    private String downloadUrl(String strUrl) throws IOException{
        // Readline drops line breaks and lines are appended directly, so the body comes back as
        // one line. Any failure while opening or reading is logged and gives "", even if part of
        // the body was already read. Only an IOException from close in finally reaches the caller.
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try{
            URL url = new URL(strUrl);

            // Creating an http connection to communcate with url
            urlConnection = (HttpURLConnection) url.openConnection();

            // Connecting to url
            urlConnection.connect();

            // Reading data from url
            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

            StringBuffer sb = new StringBuffer();

            String line = "";
            while( ( line = br.readLine()) != null){
                sb.append(line);
            }

            data = sb.toString();
            br.close();

        }catch(Exception e){
            Log.d("Exception while downloading url", e.toString());
        }finally{
            if (iStream != null) iStream.close();
            if (urlConnection != null) urlConnection.disconnect();
        }
        return data;
    }
    
    /**
     * Builds a geocoding request that asks for Korean text, with the point appended using Java's
     * default double formatting; for example, 37.5 and 127.0 give "latlng=37.5,127.0". The body is
     * read the same way as in downloadUrl. Network errors, including the platform's main-thread
     * network exception, are caught, and the result is then "".
     */
    static public  String getLocationInfo(double lat, double lng) throws IOException{
    		
        String strUrl = null;
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        // Output format
        String output = "json";
        String hl = "language=ko";
        // Address based on latitude/longitude
        String location = "latlng="+lat+","+lng;
         
        // Sensor enabled
        String sensor = "sensor=true";
         
        // Build the parameters to the web service
        String parameters = hl+"&"+location+"&"+sensor;

        strUrl = "http://maps.googleapis.com/maps/api/geocode/"+output+"?"+parameters;
        
        try{
            URL url = new URL(strUrl);

            // Creating an http connection to communcate with url
            urlConnection = (HttpURLConnection) url.openConnection();

            // Connecting to url
            urlConnection.connect();

            // Reading data from url
            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

            StringBuffer sb = new StringBuffer();

            String line = "";
            while( ( line = br.readLine()) != null){
                sb.append(line);
            }

            data = sb.toString();
            br.close();

        }catch(Exception e){
            Log.d("Exception while downloading url", e.toString());
        }finally{
            if (iStream != null) iStream.close();
            if (urlConnection != null) urlConnection.disconnect();
        }
        return data;
    }
/**
 * Extracts the formatted address from a geocoding JSON response
 */
    public static  String getAddressFromJSON(String jsonData){
        // Returns "" when the text is not JSON, has no status, has a status other than OK, or has
        // no usable first result. Otherwise it returns that result's formatted address.
        String formatted_address = "";
        final String KEY_STATUS = "status";
        final String KEY_FORMATTED_ADDRESS = "formatted_address";

        // Starts as an empty object, so a parse failure still reaches getString below, which
        // throws and is caught, leaving "".
        JSONObject jsonObj = new JSONObject();
        try{
            jsonObj = new JSONObject(jsonData);

        }catch(JSONException e){
            e.printStackTrace();
        }

        // Getting the status;
        try {
            String status = jsonObj.getString(KEY_STATUS);

            // Checking the status
            if(!status.equalsIgnoreCase("OK")) {
                Log.v("heidy"," Status Not OK");
            }else {
                // Getting the JSONArray

                JSONArray results = jsonObj.getJSONArray("results");
                // Only the first result is read. An empty results array throws here, and the
                // method returns "".
                JSONObject result0 = results.getJSONObject(0);                              
                JSONArray address_components = result0.getJSONArray("address_components");              
                formatted_address = result0.getString(KEY_FORMATTED_ADDRESS);
               // Removes the same fixed string that getAddressFromLocation strips.
               formatted_address = formatted_address.replace("\ufffd\ufffd\ufffd\u0479\u03b1\ufffd ", "");
                
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatted_address;
    }
      

 
}
