/*
 * Shows a single-column list of languages, each row giving the English name and the name written
 * in that language. A tap stores the chosen language code and an "isSelected" flag in the
 * "LangPrefs" preferences, applies the locale through LocaleHelper, and opens Home in a fresh
 * task. The adapter reads three parallel arrays by row index, so one position picks the same
 * language in each. Splash reads the same flag on start to decide whether to show this screen or
 * go straight to Home.
 */
package com.gardatix.lovelocketframes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SelectLanguage extends Activity {

    /**
     * The three arrays are parallel, so index i names the same language in each. For example,
     * index 2 is "Arabic", code "ar" and its native name. Adding or removing a language means
     * changing all three arrays at the same index and the count returned by getItemCount.
     */
    String[] langNames={"English", "Afrikaans", "Arabic", "Bengali", "Bulgarian", "Catalan", "Chinese", "Croatian",
            "Czech", "Danish", "Dutch", "Filipino", "Finnish", "French", "German", "Greek",
            "Gujarati", "Hindi", "Hungarian", "Indonesian", "Italian", "Japanese", "Javanese",
            "Kannada", "Korean", "Latin", "Malayalam", "Marathi",
            "Nepali", "Norwegian", "Persian", "Polish", "Portuguese", "Punjabi", "Romanian",
            "Russian", "Serbian", "Spanish", "Swedish", "Tamil",
            "Telugu", "Thai", "Ukrainian", "Urdu", "Vietnamese"};
    /**
     * These codes are what gets saved under "code" and passed to LocaleHelper.setLocale, so their
     * order must match langNames entry for entry.
     */
    String[] langCodes={"en", "af", "ar", "bn", "bg", "ca", "zh", "hr", "cs", "da",
            "nl", "fil", "fi", "fr", "de", "el", "gu", "hi", "hu", "id",
            "it", "ja", "jv", "kn", "ko", "la", "ml", "mr", "ne", "no",
            "fa", "pl", "pt", "pa", "ro", "ru", "sr", "es", "sv", "ta",
            "te", "th", "uk", "ur", "vi"};
    String[] langLocalNames = {
            "English",        // en
            "Afrikaans",      // af
            "عربي",           // ar
            "বাংলা",           // bn
            "български",      // bg
            "català",         // ca
            "中文",            // zh
            "Hrvatski",       // hr
            "čeština",        // cs
            "dansk",          // da
            "Nederlands",     // nl
            "Filipino",       // fil
            "Suomalainen",    // fi
            "français",       // fr
            "Deutsch",        // de
            "Ελληνικά",       // el
            "ગુજરાતી",          // gu
            "हिंदी",            // hi
            "Magyar",         // hu
            "Bahasa Indonesia", // id
            "Italiana",       // it
            "日本語",           // ja
            "basa jawa",      // jv
            "ಕನ್ನಡ",            // kn
            "한국어",             // ko
            "Latina",         // la
            "മലയാളം",           // ml
            "मराठी",             // mr
            "नेपाली",            // ne
            "norsk",          // no
            "فارسی",           // fa
            "Polskie",        // pl
            "português",      // pt
            "ਪੰਜਾਬੀ",            // pa
            "Română",         // ro
            "русский",        // ru
            "Српски",         // sr
            "Español",        // es
            "svenska",        // sv
            "தமிழ்",            // ta
            "తెలుగు",           // te
            "ไทย",              // th
            "український",    // uk
            "اردو",            // ur
            "Tiếng Việt"       // vi
    };


    RecyclerView langList;
    /**
     * As an inner class it reads the activity's arrays directly and holds no data of its own.
     */
    public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LangHolder> {

        @NonNull
        @Override
        public LangHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // Inflating with the parent but attachToRoot false lets the row layout's params apply
            // while leaving RecyclerView to add the view itself.
            View view = layoutInflater.inflate(R.layout.lang_item, parent, false);
            return new LangHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LangHolder holder, int position) {
            // Both labels come from the same index, which keeps the English and native names of a
            // row in step.
            holder.language.setText(langNames[position]);
            holder.langPreview.setText(langLocalNames[position]);
        }

        @Override
        public int getItemCount() {
            // Fixed at 45, the length of each of the three arrays. A larger value would make
            // onBindViewHolder index past their end and throw.
            return 45;
        }

        /**
         * The click listener is set once per holder, not on each bind. The position is read only
         * when the row is tapped, so a recycled holder acts on the row it currently shows.
         */
        public class LangHolder extends RecyclerView.ViewHolder{


            CardView languageView;
            TextView language, langPreview;

            public LangHolder(@NonNull View itemView) {
                super(itemView);
                language = itemView.findViewById(R.id.language);
                langPreview = itemView.findViewById(R.id.langPreview);
                languageView = itemView.findViewById(R.id.languageView);
                languageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped position indexes langCodes, so row 13 stores "fr". commit
                        // writes synchronously, so the flag is stored before this activity is
                        // replaced and Splash finds it on the next launch.
                        SharedPreferences langPrefs = getSharedPreferences("LangPrefs", MODE_PRIVATE);
                        SharedPreferences.Editor editor = langPrefs.edit();
                        editor.putString("code", langCodes[getAdapterPosition()]);
                        editor.putBoolean("isSelected", true);
                        editor.commit();

                        // The locale is applied before Home starts, so Home's attachBaseContext
                        // sees the new code.
                        LocaleHelper.setLocale(SelectLanguage.this, langCodes[getAdapterPosition()]); // runtime switch

                        Intent intent = new Intent(SelectLanguage.this, Home.class);
                        // NEW_TASK together with CLEAR_TASK removes every activity already in the
                        // task, so pressing back from Home does not return to this list.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default back handling, which closes this screen.
        super.onBackPressed();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is passed through LocaleHelper.onAttach before attaching, so this
        // screen's resources come from the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_language);
        // Pads the root view by the system bar sizes so the list does not sit under the status or
        // navigation bar. The insets are returned unchanged for any other listeners.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        langList = findViewById(R.id.langList);
        // A span count of 1 with vertical orientation makes the grid behave as a plain one-column
        // list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(),1);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        langList.setLayoutManager(gridLayoutManager);
        LanguageAdapter languageAdapter = new LanguageAdapter();
        langList.setAdapter(languageAdapter);
    }
}
