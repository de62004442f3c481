/*
 * Runs a whole practice-exam app inside one activity, switching screens by toggling the visibility
 * of layouts that all live in activity_main. Remote Config supplies the category titles, category
 * names and subject list, and these are copied into SharedPreferences. The home buttons open an
 * exam list read from the Firebase Realtime Database. Picking an exam loads its question set and
 * then either runs a timed exam, whose scored result is saved as a local report, or a
 * five-question image quiz. Saved reports can be reopened for review. Most moves between screens
 * pass through an interstitial ad whose dismiss or failure callback calls showNextScreen, which
 * acts on the shared fields clickedItem, categoryButtonID, report and dbe.
 */
package com.garratec.jeebuddy;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, ExamNReportListAdapter.ExamHorizontalListItemClickListener, MainListViewAdapter.MainListItemClickListener, ExamQuestionMapViewAdapter.ItemClickListener, ReportQuestionMapViewAdapter.ItemClickListener {

    /**
     * Log tag for the activity's own messages; the ad callbacks log under the literal "TAG"
     * instead.
     */
    private static final String TAG = "MainActivity";
    /**
     * Home-screen category buttons; each one uses this activity as its click listener, so onClick
     * tells them apart by view id.
     */
    TextView fifteen_questions, thirty_questions, reports, forty_five_questions, sixty_questions, seventy_five_questions, ten_q_topic_wise, five_q_topic_wise, quickQuiz;
    Button next_btn, back_btn, clear_response, mark_for_review_n_next, save_n_next_btn, save_n_mark_for_review_btn, submitButton, startExamBtn, report_back_btn, report_next_btn, reportDetailsBtn;
    EditText examNumericAnswer, reportNumericAnswer, reportNumericCorrectAnswer;
    /**
     * Countdown for the running exam; startExam cancels any earlier instance before creating a new
     * one, and submit or exit cancels it.
     */
    CounterClass examTimer;
    CountDownTimer mQuickQuizStartCountDownTimer;
    /**
     * clickedItem is one of "home button", "exam" or "report" and tells showNextScreen and
     * getRemoteQuestionsData which screen to open next.
     */
    String clickedItem, selectedSectionName, selectedExamCategory, endTime, startTime;
    RadioGroup examOptionsGroup, reportOptionsGroup;
    ChipGroup examSectionChipGroup, reportSectionChipGroup;
    TextView examTimerLabel, questionNumber, examNoQuestionsLabel, reportNoQuestionsLabel, reportQuestionNumber, reportTimeTakenLabel;
    WebView examQuestionWebView, reportQuestionWebView;
    DbExam dbe;
    LinearLayout examListLayout, examQuestionLayout, examStartPage, reportExamPage, reportQuestionLayout, reportNumericAnswerLayout;
    ScrollView reportSummaryPage, mainLayout;
    /**
     * The question currently on screen in the exam and in the review; the action buttons change
     * its status and answer in place.
     */
    Question examCurrentQ, reportCurrentQ;
    ExamNReportListAdapter categoryAdapter;
    /**
     * examQuestionList is the same list object as report.getQuestionList(), and the question map
     * adapter is built on that list, so a status change followed by notifyItemChanged shows up in
     * the map.
     */
    List<Question> examQuestionList, reportQuestionList;
    ExamQuestionMapViewAdapter examQuestionMapAdapter;
    ReportQuestionMapViewAdapter reportQuestionMapAdapter;
    TabLayout tabs;
    RecyclerView recyclerView;
    /**
     * Backing list of the exam/report RecyclerView; it holds DbExam rows or Report rows depending
     * on the tab or category.
     */
    private ArrayList<Object> mRecyclerViewItems;
    /**
     * label holds the distinct filter-chip texts; sectionNameArray holds the subjects from the
     * "jee_mains_subject" preference split on ';', in chip order.
     */
    ArrayList<String> label, sectionNameArray;
    /**
     * Reports read from the local DB, each with its DbExam attached; getFilterLabels reads it on
     * the reports tab.
     */
    List<Report> reportList = new ArrayList<>();
    ArrayList<DbExam> dbExamList;
    private ProgressDialog mProgressDialog;
    /**
     * True while an interstitial request is in flight, so a second request is not started until
     * the first one returns.
     */
    boolean adIsLoading;
    private SharedPreferences sharedPref;
    DatabaseReference databaseExams, databaseQuestions;
    Report report;
    /**
     * examQuestionListIndex and reportQuestionListIndex are 0-based positions into the exam and
     * review lists; examNumberOfAllQuestions bounds the Next buttons.
     */
    int examQuestionListIndex, categoryButtonID, examNumberOfAllQuestions, reportQuestionListIndex;
    Date start_date, end_date;
    /**
     * timeTaken holds text such as "1hrs 2min 5sec", which is written into the report when the
     * exam stops.
     */
    StringBuilder timeTaken;
    /**
     * Exam length in milliseconds, computed from the exam's minutes.
     */
    long millis;
    SimpleDateFormat dateFormat;
    /**
     * Both arrays are filled only after a successful Remote Config fetch; until then they are null
     * and the home buttons do nothing.
     */
    String[] categories, categories_titles;
    /**
     * Running score of the quick quiz; showResult and the report summary use their own local score
     * variables.
     */
    int score = 0;
    private FirebaseAuth mAuth;
    CircularProgressIndicator waitProgressBar;
    ValueEventListener postListenerQuestions, postListenerExams;
    String examSelectedExamQuestionId;
    List<Question> allQuestionsList;
    private InterstitialAd mInterstitialAd;
    /**
     * quickQuizAnswerList holds the four questions whose images fill the answer buttons for the
     * current quiz question.
     */
    List<Question> quickQuizAnswersList, quickQuizQuestionsList, quickQuizAnswerList;
    Question quickQuizCurrentQuestion;
    /**
     * totalQuestion is both the number of quiz rounds and the least number of questions a quiz
     * pool must hold.
     */
    int totalQuestion = 5, quickQuizCurrentQuestionIndex = 0;
    /**
     * quickQuizSelectedAnswer keeps the id tag of the last answer button tapped.
     */
    String quickQuizSelectedAnswer = "", filterString = "";
    TextView questionCount, questionTextView, questionTimer;

    ImageButton ansA, ansB, ansC, ansD, ansE;

    private CountDownTimer mQuickQuizCountDownTimer;
    /**
     * Runs the two-second pause before the next quiz question; onBackPressed clears its queue when
     * the quiz is left.
     */
    private final Handler mQuickQuizHandler = new Handler();
    /**
     * Ten-second splash countdown that keeps the home screen hidden when the activity starts.
     */
    CountDownTimer mAppStartCountDownTimer;
    TextView countDownTimerText;
    LinearLayout quickQuizLayout;
    boolean initialized;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Ads are set up first so an interstitial can load while the splash countdown runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initializeAds();
        sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        mainLayout = findViewById(R.id.main_layout);
        examListLayout = findViewById(R.id.exam_list_layout);
        // The exam list and the quiz stay hidden and the spinner shows until sign-in or data
        // arrives.
        examListLayout.setVisibility(View.GONE);
        waitProgressBar = findViewById(R.id.wait_circular_progress);
        waitProgressBar.setVisibility(View.VISIBLE);
        quickQuizLayout = findViewById(R.id.quick_quiz);
        quickQuizLayout.setVisibility(View.GONE);
        // Starts the asynchronous Remote Config fetch; its success callback fills the category
        // arrays and calls setCategoryButtons again.
        setFirebaseRemoteConfig();

        databaseExams = FirebaseDatabase.getInstance().getReference("exams");
        // categories_titles is still null on a fresh instance, so this call returns without wiring
        // anything; the buttons get their text and listeners when the fetch succeeds.
        setCategoryButtons();
        Toolbar toolbar = findViewById(R.id.home_toolbar);
        setSupportActionBar(toolbar);
        // The toolbar becomes the action bar; exam, report and quiz screens hide it, and
        // onBackPressed shows it again.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        setTitle("JEE Mains Practice Exams");
        // The disclaimer appears on each launch until its OK button stores disclaimerRead = true.
        if (!sharedPref.getBoolean("disclaimerRead", false)) {
            showDisclaimer();
        }
        // The splash countdown hides mainLayout for ten seconds, whatever the outcome of sign-in
        // or the config fetch.
        startInitialCountdown();

    }

    /**
     * Counts down ten seconds in one-second steps on count_down_timer, then reveals the home
     * screen and hides the counter.
     */
    private void startInitialCountdown() {
        mainLayout.setVisibility(View.GONE);
        countDownTimerText = findViewById(R.id.count_down_timer);
        // The label shows whole seconds by integer division; for example 9,960 ms left shows "9".
        mAppStartCountDownTimer = new CountDownTimer(10000, 1000) {
            // The tick counter only feeds the verbose log line.
            int ticks = 0;

            public void onTick(long millisUntilFinished) {
                Log.v("Log_tag", "Tick of Progress" + ticks + millisUntilFinished);
                ticks++;
                countDownTimerText.setText(String.valueOf(millisUntilFinished / 1000));
            }

            public void onFinish() {
                ticks++;
                mainLayout.setVisibility(View.VISIBLE);
                countDownTimerText.setVisibility(View.GONE);


            }
        }.start();
    }

    /**
     * Initializes the Google Mobile Ads SDK with an empty completion callback, registers the
     * listed device ids as test devices, and requests the first interstitial.
     */
    private void initializeAds() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Devices with these ids receive test ads under this request configuration.
        List<String> testDeviceIds = Arrays.asList("5A9124DD0D7F82103C796956FC446A23", "8BB5EA0CBFBE30E3A937DAD7D57BF704", "D684C13D23F21872EE1171EA256041F2",
                "2AB169842F5C1FECECBB71F19B49CC76", "95803D7700B36ED721E1F747075BAD83", "7236AEA3FE43D46ADD11D8828DDB1259", "A68C9C14AB235C75E2848091EEEF76EF",
                "9781E36F6CA4F74A3ECC0082C7589C1F", "99AF5B766C8C519E9E7B82D05B1E4854", "FA28953673CDE183C1397D448A15CFFA", "6C62E2736A0840B878A2EE7698BD9F62",
                "0ACAD86BCA2FD3345FCC626763F74B27", "7A6451EB29747C5FCA6457BCA25ECAF5", "0ACAD86BCA2FD3345FCC626763F74B27", "7A6451EB29747C5FCA6457BCA25ECAF5",
                "FF758BF79214BEC5232CA73A46271E92", "951A028AE8610FD7A322AA9FFA3CEE0C", "3B44FF1AECD35491611869FF337AC17D", "0421B8F1E5F81FAB29960269FC4E68E5",
                "3704D6FD96323290CF226A1802B0E06A", "F9DF9DFF0BA794FCE9E590DF0A899705");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // The configuration is set before loadInterstitialAd so that the first request already
        // carries it.
        MobileAds.setRequestConfiguration(configuration);

        loadInterstitialAd();
    }

    /**
     * Requests an interstitial only when none is loading and none is cached. On load the ad is
     * kept and its full-screen callback is set. Dismissing the ad or failing to show it both clear
     * the cached ad, continue to showNextScreen and preload another. A failed load clears both
     * flags, so the next showAds call navigates directly and tries again.
     */
    private void loadInterstitialAd() {
        if (!adIsLoading && mInterstitialAd == null) {
            adIsLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.inter_main_22), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    adIsLoading = false;
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // An interstitial can be shown once, so it is dropped before the next
                            // one is requested.
                            mInterstitialAd = null;
                            // The navigation the user asked for happens here, after the ad closes,
                            // not at the moment of the click.
                            showNextScreen();
                            loadInterstitialAd();
                            Log.d("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            mInterstitialAd = null;
                            // Navigation goes ahead even when the ad cannot be displayed, so the
                            // user is not left on the current screen.
                            showNextScreen();
                            loadInterstitialAd();
                            Log.d("TAG", "The ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d("TAG", "The ad was shown.");
                        }
                    });


                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // After a failed load mInterstitialAd stays null, so showAdsHome takes its
                    // direct path.
                    Log.i(TAG, loadAdError.getMessage());
                    mInterstitialAd = null;
                    adIsLoading = false;
                }
            });
        }
    }

    /**
     * When an ad is cached it is shown, and showNextScreen runs from the ad's dismiss or failure
     * callback. Otherwise showNextScreen runs at once and a new ad load starts. The progress
     * dialog is opened just before show() and closed right after it returns.
     */
    public void showAdsHome() {
        if (mInterstitialAd != null) {
            showProgressDialog();
            mInterstitialAd.show(this);
            closeProgressDialog();
        } else {
            showNextScreen();
            loadInterstitialAd();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // The toolbar home button reuses onBackPressed so it follows the same visibility-ordered
        // back steps.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (id == R.id.action_disclaimer) {
            showDisclaimer();
        }
        // Opens the app's store listing with a market: URI; if no app handles that scheme,
        // ActivityNotFoundException triggers the web URL for the same package.
        if (id == R.id.action_like) {
            Uri uri = Uri.parse("market://details?id=" + this.getApplicationContext().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // These flags open the listing as a separate task that is not kept in history.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getApplicationContext().getPackageName())));
            }
        }
        // Every item is reported as handled, including ids not matched above.
        return true;
    }

    /**
     * Shows the disclaimer as a non-cancelable dialog. Its OK button stores disclaimerRead with
     * commit(), which writes synchronously, then closes the dialog.
     */
    protected void showDisclaimer() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("Disclaimer")
                .setCancelable(false)
                .setMessage(getString(R.string.disclaimer))
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putBoolean("disclaimerRead", true);
                        editor.commit();
                        dialog.cancel();
                    }
                });
        alertDialog.show();
    }

    /**
     * Initializes Firebase and Remote Config. A minimum fetch interval of 0 lets every fetch reach
     * the server instead of a cached result, and the defaults from remote_config_defaults apply
     * until values are activated.
     */
    void setFirebaseRemoteConfig() {
        FirebaseApp.initializeApp(this);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        firebaseFetchAndActivate();
    }

    /**
     * On success the fetched values are copied into preferences; on failure an indefinite snackbar
     * with a close action is shown, and the category arrays keep their previous values, which are
     * null on a fresh start.
     */
    private void firebaseFetchAndActivate() {
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            getFirebaseRemoteConfigParameters();
                        } else {
                            final Snackbar snackBar = Snackbar.make(findViewById(R.id.view), R.string.remote_conn_fail, Snackbar.LENGTH_INDEFINITE);
                            snackBar.setTextColor(Color.WHITE);
                            snackBar.setAction(getResources().getString(R.string.btn_str_close), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    snackBar.dismiss();
                                }
                            });
                            snackBar.show();
                        }
                    }
                });
    }

    /**
     * Copies each Remote Config key into SharedPreferences under the same name; initializeUI later
     * reads the subject list from preferences, not from Remote Config. commit() makes the values
     * readable immediately below. Titles and categories are split on ';', so a value "a#b#c;d#e#f"
     * yields two titles. An empty value leaves the previous array in place.
     */
    private void getFirebaseRemoteConfigParameters() {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("jee_mains_displayed_paper_name", mFirebaseRemoteConfig.getString("jee_mains_displayed_paper_name"));
        editor.putString("jee_mains_category_titles", mFirebaseRemoteConfig.getString("jee_mains_category_titles"));
        editor.putString("jee_mains_categories", mFirebaseRemoteConfig.getString("jee_mains_categories"));
        editor.putString("jee_mains_question_number", mFirebaseRemoteConfig.getString("jee_mains_question_number"));
        editor.putString("jee_mains_question_type", mFirebaseRemoteConfig.getString("jee_mains_question_type"));
        editor.putString("jee_mains_correct_marks", mFirebaseRemoteConfig.getString("jee_mains_correct_marks"));
        editor.putString("jee_mains_incorrect_marks", mFirebaseRemoteConfig.getString("jee_mains_incorrect_marks"));
        editor.putString("jee_mains_subject", mFirebaseRemoteConfig.getString("jee_mains_subject"));
        editor.putString("jee_mains_section", mFirebaseRemoteConfig.getString("jee_mains_section"));
        editor.putString("day", mFirebaseRemoteConfig.getString("day"));
        editor.putString("month", mFirebaseRemoteConfig.getString("month"));
        editor.putString("year", mFirebaseRemoteConfig.getString("year"));
        editor.putString("jee_exam", mFirebaseRemoteConfig.getString("jee_exam"));
        editor.putString("jee_mains_paper", mFirebaseRemoteConfig.getString("jee_mains_paper"));
        editor.putString("jee_mains_other_tags", mFirebaseRemoteConfig.getString("jee_mains_other_tags"));
        editor.commit();

        if (!sharedPref.getString("jee_mains_category_titles", "").isEmpty()) {
            categories_titles = sharedPref.getString("jee_mains_category_titles", "").split(";");
        }
        // Called after categories_titles is set and before categories is parsed; clicks need
        // categories only later, in openCategoryOfExams.
        setCategoryButtons();
        if (!sharedPref.getString("jee_mains_categories", "").isEmpty()) {
            categories = sharedPref.getString("jee_mains_categories", "").split(";");
        }
    }

    /**
     * Ensures a Firebase user exists by signing in anonymously when none is cached. The spinner is
     * hidden on success or when a user already exists; on failure only a toast reports the
     * problem.
     */
    protected void firebaseAnonymousSignIn() {
        mAuth = FirebaseAuth.getInstance();
        if (mAuth.getCurrentUser() == null) {
            mAuth.signInAnonymously().addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(@NonNull Task<AuthResult> task) {
                    if (task.isSuccessful()) {
                        Log.d(TAG, "signInAnonymously:success");
                        waitProgressBar.setVisibility(View.GONE);

                    } else {
                        Log.w(TAG, "signInAnonymously:failure", task.getException());
                        Toast.makeText(MainActivity.this, getString(R.string.internet_error), Toast.LENGTH_LONG).show();

                    }
                }
            });
        } else {
            waitProgressBar.setVisibility(View.GONE);
        }
    }

    //sets the category button texts from the remote config titles
    public void setCategoryButtons() {
        if (categories_titles != null && categories_titles.length != 0) {

            fifteen_questions = findViewById(R.id.fifteen_questions);
            String[] category1 = categories_titles[0].split("#", -1);
            fifteen_questions.setText(String.format("%s\n%s\n%s", category1[0], category1[1], category1[2]));
            fifteen_questions.setOnClickListener(this);

            thirty_questions = findViewById(R.id.thirty_questions);
            String[] category2 = categories_titles[1].split("#", -1);
            thirty_questions.setText(String.format("%s\n%s\n%s", category2[0], category2[1], category2[2]));
            thirty_questions.setOnClickListener(this);

            forty_five_questions = findViewById(R.id.forty_five_questions);
            String[] category3 = categories_titles[2].split("#", -1);
            forty_five_questions.setText(String.format("%s\n%s\n%s", category3[0], category3[1], category3[2]));
            forty_five_questions.setOnClickListener(this);

            sixty_questions = findViewById(R.id.sixty_questions);
            String[] category4 = categories_titles[3].split("#", -1);
            sixty_questions.setText(String.format("%s\n%s\n%s", category4[0], category4[1], category4[2]));
            sixty_questions.setOnClickListener(this);

            seventy_five_questions = findViewById(R.id.seventy_five_questions);
            String[] category5 = categories_titles[4].split("#", -1);
            seventy_five_questions.setText(String.format("%s\n%s\n%s", category5[0], category5[1], category5[2]));
            seventy_five_questions.setOnClickListener(this);

            reports = findViewById(R.id.reports);
            String[] category6 = categories_titles[5].split("#", -1);
            reports.setText(String.format("%s\n%s\n%s", category6[0], category6[1], category6[2]));
            reports.setOnClickListener(this);

            // The topic-wise and quiz buttons keep their layout text and only get the shared click
            // listener.
            ten_q_topic_wise = findViewById(R.id.ten_q_topic_wise);
            ten_q_topic_wise.setOnClickListener(this);
            five_q_topic_wise = findViewById(R.id.five_q_topic_wise);
            five_q_topic_wise.setOnClickListener(this);
            quickQuiz = findViewById(R.id.quick_quiz_btn);
            quickQuiz.setOnClickListener(this);
            firebaseAnonymousSignIn();
        }
    }

    /**
     * Records which home button was pressed. The quick-quiz button skips the interstitial. The
     * others go through showAdsHome, which ends in showNextScreen and, because clickedItem is
     * "home button", in openCategoryOfExams(categoryButtonID).
     */
    @Override
    public void onClick(View v) {
        categoryButtonID = v.getId();
        clickedItem = "home button";
        if (categoryButtonID == R.id.quick_quiz_btn) {
            showNextScreen();
        } else {
            showAdsHome();
        }
    }

    /**
     * Maps a home button id to a category name and opens its exam list. Indices 0 to 4 belong to
     * the five title buttons, 5 to 7 to the topic-wise and quiz buttons, and the reports button
     * uses the reports label string. Nothing opens while categories is null or empty.
     */
    public void openCategoryOfExams(int buttonId) {

        //check if categories array is null or not
        if (categories != null && categories.length != 0) {
            if (buttonId == R.id.fifteen_questions) {
                openExamList(categories[0]);
            }
            if (buttonId == R.id.thirty_questions) {
                openExamList(categories[1]);
            }
            if (buttonId == R.id.forty_five_questions) {
                openExamList(categories[2]);
            }
            if (buttonId == R.id.sixty_questions) {
                openExamList(categories[3]);
            }
            if (buttonId == R.id.seventy_five_questions) {
                openExamList(categories[4]);
            }
            if (buttonId == R.id.reports) {
                openExamList(getString(R.string.reports_label));
            }
            if (buttonId == R.id.ten_q_topic_wise) {
                openExamList(categories[5]);
            }
            if (buttonId == R.id.five_q_topic_wise) {
                openExamList(categories[6]);
            }
            if (buttonId == R.id.quick_quiz_btn) {
                openExamList(categories[7]);
            }
        }
    }

    /**
     * selectedExamCategory is stored before getExamListData because its query and callback read
     * it. initializeUI runs immediately with an empty list, and the rows appear when the database
     * callback fires.
     */
    public void openExamList(String selectedCategory) {
        mainLayout.setVisibility(View.GONE);
        selectedExamCategory = selectedCategory;
        getExamListData();
        initializeUI();
    }

    /**
     * Shows a three-second countdown, then fetches the selected exam's questions and hides the
     * counter.
     */
    private void startQuickQuizCountdown() {
        countDownTimerText.setVisibility(View.VISIBLE);
        mQuickQuizStartCountDownTimer = new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
                countDownTimerText.setText(String.format("%s", String.valueOf(millisUntilFinished / 1000)));
            }

            public void onFinish() {
                getRemoteQuestionsData();
                countDownTimerText.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Builds the quiz pool from the report's questions whose section equals the exam's based-on
     * label. The report must hold at least totalQuestion questions and the pool must too. For
     * example, 12 questions with 7 matches are shuffled and the first 5 kept, while 4 matches give
     * an "Error!" toast and the list again. It then binds the quiz views, wires the four answer
     * buttons, resets index and score, and loads round one.
     */
    void initializeQuickQuiz() {
        quickQuizQuestionsList = new ArrayList<>();
        ArrayList<Question> reportQuestions = new ArrayList<>(report.getQuestionList());
        if (!reportQuestions.isEmpty() && reportQuestions.size() >= totalQuestion) {
            for (Question q : reportQuestions) {
                if (q.getDbQuestion().getSection().equals(report.getDbExam().getBasedOnLabel())) {
                    quickQuizQuestionsList.add(q);
                }
            }
            Collections.shuffle(quickQuizQuestionsList, new Random());
            if (quickQuizQuestionsList.size() < totalQuestion) {
                Toast.makeText(MainActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                examListLayout.setVisibility(View.VISIBLE);
                return;
            }
            // subList returns a view of the shuffled list, so the quiz uses its first five
            // shuffled entries.
            quickQuizQuestionsList = quickQuizQuestionsList.subList(0, totalQuestion);
            quickQuizLayout.setVisibility(View.VISIBLE);
            // The action bar is hidden for the quiz; onBackPressed shows it again when the quiz
            // layout is left.
            getSupportActionBar().hide();
            questionCount = findViewById(R.id.question_count);
            questionTextView = findViewById(R.id.question);
            questionTimer = findViewById(R.id.question_timer);

            ansA = findViewById(R.id.ans_A);
            ansB = findViewById(R.id.ans_B);
            ansC = findViewById(R.id.ans_C);
            ansD = findViewById(R.id.ans_D);
            // All four answer buttons share quickQuizAnswerBtnClick, which reads the tapped
            // button's tag.
            ansA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quickQuizAnswerBtnClick(v);
                }
            });
            ansB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quickQuizAnswerBtnClick(v);
                }
            });
            ansC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quickQuizAnswerBtnClick(v);
                }
            });
            ansD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quickQuizAnswerBtnClick(v);
                }
            });
            // Index and score are reset here, so an earlier quiz's values do not carry over.
            quickQuizCurrentQuestionIndex = 0;
            score = 0;
            loadNewQuestion();
        } else {
            Toast.makeText(MainActivity.this, "Error!", Toast.LENGTH_SHORT).show();
            examListLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows one quiz round, or finishes once the index reaches totalQuestion. The prompt is the
     * question's other-tags text, and the answer buttons show Base64 images taken from question
     * texts. The candidates are the current question plus the first three questions from the whole
     * report list whose ids differ from it, shuffled. For example, current q7 with list [q1, q7,
     * q2, q3, …] gives [q7, q1, q2, q3] before shuffling. Each button's tag is that candidate's
     * id, and a tag equal to the current id marks the right answer.
     */
    void loadNewQuestion() {
        if (quickQuizCurrentQuestionIndex == totalQuestion) {
            finishQuiz();
            return;
        }

        questionCount.setText(String.format("%d / %d", (quickQuizCurrentQuestionIndex + 1), totalQuestion));
        quickQuizCurrentQuestion = quickQuizQuestionsList.get(quickQuizCurrentQuestionIndex);
        questionTextView.setText(quickQuizCurrentQuestion.getDbQuestion().getOtherTags());
        // Buttons are re-enabled because the previous answer or timeout disabled them.
        ansA.setEnabled(true);
        ansB.setEnabled(true);
        ansC.setEnabled(true);
        ansD.setEnabled(true);

        quickQuizAnswerList = new ArrayList<>();
        quickQuizAnswerList.add(quickQuizCurrentQuestion);
        // Distractors come from the full report list, not only from the filtered quiz pool.
        allQuestionsList = report.getQuestionList();
        for (int i = 0; i < allQuestionsList.size(); i++) {
            if (!Objects.equals(allQuestionsList.get(i).getDbQuestion().getId(), quickQuizCurrentQuestion.getDbQuestion().getId())) {
                quickQuizAnswerList.add(allQuestionsList.get(i));
                if (quickQuizAnswerList.size() == 4) {
                    break;
                }
            }
        }
        // Shuffling moves the correct image to a random button; getting 0 to 3 below assumes four
        // candidates were found.
        Collections.shuffle(quickQuizAnswerList, new Random());
        ansA.setBackgroundColor(Color.WHITE);
        ansB.setBackgroundColor(Color.WHITE);
        ansC.setBackgroundColor(Color.WHITE);
        ansD.setBackgroundColor(Color.WHITE);
        ansA.setTag(quickQuizAnswerList.get(0).getDbQuestion().getId());
        ansB.setTag(quickQuizAnswerList.get(1).getDbQuestion().getId());
        ansC.setTag(quickQuizAnswerList.get(2).getDbQuestion().getId());
        ansD.setTag(quickQuizAnswerList.get(3).getDbQuestion().getId());


        loadImage(ansA, quickQuizAnswerList.get(0).getDbQuestion().getQuestionText());
        loadImage(ansB, quickQuizAnswerList.get(1).getDbQuestion().getQuestionText());
        loadImage(ansC, quickQuizAnswerList.get(2).getDbQuestion().getQuestionText());
        loadImage(ansD, quickQuizAnswerList.get(3).getDbQuestion().getQuestionText());
        // Each round starts a fresh 15-second timer; an answer or a timeout stops it.
        startQuickQuizTimer();
    }

    /**
     * Handles an answer tap. The round timer is cancelled first so its onFinish does not also
     * advance the index. The buttons are disabled so that a second tap cannot score again. The
     * tapped button turns green when its tag equals the current question's id and magenta when it
     * does not. The index then advances, and the next round loads after two seconds.
     */
    void quickQuizAnswerBtnClick(View view) {
        if (mQuickQuizCountDownTimer != null) {
            mQuickQuizCountDownTimer.cancel();
        }
        ansA.setBackgroundColor(Color.WHITE);
        ansB.setBackgroundColor(Color.WHITE);
        ansC.setBackgroundColor(Color.WHITE);
        ansD.setBackgroundColor(Color.WHITE);
        ansA.setEnabled(false);
        ansB.setEnabled(false);
        ansC.setEnabled(false);
        ansD.setEnabled(false);
        ImageButton clickedButton = (ImageButton) view;
        String selectedAnswer = clickedButton.getTag().toString();
        quickQuizSelectedAnswer = selectedAnswer;
        if (selectedAnswer.equals(quickQuizCurrentQuestion.getDbQuestion().getId())) {
            score++;
            clickedButton.setBackgroundColor(Color.GREEN);
            questionTextView.setText("Correct !");

        } else {
            clickedButton.setBackgroundColor(Color.MAGENTA);
            questionTextView.setText("Incorrect !");

        }
        quickQuizCurrentQuestionIndex++;
        delayedLoadNextQuestion();
    }

    /**
     * The two-second delay keeps the "Correct", "Incorrect" or "Time Out" text visible before the
     * next round replaces it.
     */
    void delayedLoadNextQuestion() {
        mQuickQuizHandler.postDelayed(this::loadNewQuestion, 2000);
    }

    /**
     * Decodes the Base64 question text into a bitmap for an answer button; when the bytes are not
     * a decodable image, decodeByteArray yields null and the button is left without an image.
     */
    protected void loadImage(ImageButton view, String answer) {
        byte[] decodedString = Base64.decode(answer, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        view.setImageBitmap(bitmap);
    }

    /**
     * Starts a 15-second round timer. The label adds one to whole seconds left, so 14,200 ms shows
     * "15" and the last tick shows "1" before onFinish writes "0". A timeout advances the index
     * without scoring, disables the buttons and queues the next round.
     */
    void startQuickQuizTimer() {
        if (mQuickQuizCountDownTimer != null) {
            mQuickQuizCountDownTimer.cancel();
        }
        mQuickQuizCountDownTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                questionTimer.setText(String.format("%s", String.valueOf((millisUntilFinished / 1000) + 1)));
            }

            @Override
            public void onFinish() {
                questionTimer.setText("0");
                quickQuizCurrentQuestionIndex++;
                questionTextView.setText("Time Out !");
                ansA.setEnabled(false);
                ansB.setEnabled(false);
                ansC.setEnabled(false);
                ansD.setEnabled(false);
                delayedLoadNextQuestion();
            }
        }.start();
    }

    /**
     * Stops the round timer and shows the score in a non-cancelable dialog. Exit resets the score
     * and index and calls onBackPressed, which leaves the visible quiz layout for the exam list.
     */
    void finishQuiz() {
        if (mQuickQuizCountDownTimer != null) {
            mQuickQuizCountDownTimer.cancel();
        }
        new MaterialAlertDialogBuilder(MainActivity.this)
                .setCancelable(false)
                .setMessage("You got " + score + " correct out of " + totalQuestion)
                .setPositiveButton("Exit", (dialog, i) -> {
                    score = 0;
                    quickQuizCurrentQuestionIndex = 0;
                    onBackPressed();
                })
                .show();
    }

    /**
     * Replays the same five selected questions from the start with a zero score.
     */
    void restartQuiz() {
        score = 0;
        quickQuizCurrentQuestionIndex = 0;
        loadNewQuestion();
    }

    /**
     * Creates a new spinner dialog each time; closeProgressDialog dismisses it and drops the
     * reference.
     */
    private void showProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage("Please wait for a minute...");
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.show();
    }

    private void closeProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
    }

    /**
     * Prepares the exam-list screen for selectedExamCategory. The adapter is new and empty, and
     * the first tab is selected. The tabs are hidden for the reports and quick-quiz categories.
     * The subjects are re-read from preferences, and the first one is made the current section,
     * which requires a non-empty subject list. Finally the exam and report view references are
     * bound.
     */
    void initializeUI() {
        examListLayout.setVisibility(View.VISIBLE);
        setCategoryRecyclerView();
        tabs = findViewById(R.id.exam_list_tabs);
        tabs.selectTab(tabs.getTabAt(0));

        if (selectedExamCategory.equals(getString(R.string.reports_label)) || selectedExamCategory.equals(getString(R.string.quick_quiz))) {
            tabs.setVisibility(View.GONE);
        } else {
            tabs.setVisibility(View.VISIBLE);
            // setTabs attaches the listener that switches the list between exams and saved
            // reports.
            setTabs();
        }
        setTitle(selectedExamCategory);
        if (!sharedPref.getString("jee_mains_subject", "").isEmpty()) {
            sectionNameArray = new ArrayList<>(Arrays.asList(sharedPref.getString("jee_mains_subject", "").split(";")));
        }
        selectedSectionName = sectionNameArray.get(0);
        setExamUI();
        setReportUI();
    }

    /**
     * Rebuilds the filter chips: an "All" chip first and checked, then one chip per distinct
     * label. A check change sends the chip's text to the adapter's filter. When there are no
     * labels, the group stays empty and no listener is set.
     */
    void setFilters() {
        ChipGroup chipGroup = findViewById(R.id.subject_filter_chip_group);
        chipGroup.removeAllViews();
        getFilterLabels();
        if (label.size() != 0) {
            Chip allFilterChip = new Chip(this, null, R.attr.CustomChipChoiceStyle);
            allFilterChip.setText("All");
            chipGroup.addView(allFilterChip);
            for (String s : label) {
                Chip chip = new Chip(this, null, R.attr.CustomChipChoiceStyle);
                chip.setText(s);
                chipGroup.addView(chip);
            }
            Chip selectedChip = (Chip) chipGroup.getChildAt(0);
            selectedChip.setChecked(true);

            // The listener is attached after the initial check, so setting "All" checked does not
            // itself trigger a filter call.
            chipGroup.setOnCheckedChangeListener((group, checkedId) -> {
                final Chip chip = group.findViewById(checkedId);
                categoryAdapter.getFilter().filter(chip.getText());
            });
        }
    }

    /**
     * Binds the exam start page, question layout and "no questions" label; later exam methods use
     * these references.
     */
    protected void setExamUI() {
        examStartPage = findViewById(R.id.start_page);
        examQuestionLayout = findViewById(R.id.exam_layout);
        examNoQuestionsLabel = findViewById(R.id.exam_layout_no_questions_label_tv);

    }

    /**
     * Binds the report summary page, the detail page and the "no questions" label used by the
     * review screens.
     */
    protected void setReportUI() {
        reportSummaryPage = findViewById(R.id.report_summary_page);
        reportExamPage = findViewById(R.id.report_details_page);
        reportNoQuestionsLabel = findViewById(R.id.report_no_questions_label_tv);
    }

    /**
     * Fills the start page from dbe. The exam time is in minutes, with one minute when empty; for
     * example "90" gives 5,400,000 ms, shown as "1hrs 30min", and "60" shows as "1hrs ". The
     * question count is the part of the category before its first space, so the category is
     * expected to contain a space.
     */
    private void showExamStartPage() {
        examStartPage.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.exam_name_start_page_tv)).setText(dbe.getName());
        ((TextView) findViewById(R.id.exam_based_on_label_tv)).setText(dbe.getBasedOnLabel().isEmpty() ? "" : String.format("(%s)", dbe.getBasedOnLabel()));
        long time;
        if (!dbe.getTime().isEmpty()) {
            time = Integer.parseInt(dbe.getTime()) * 60L * 1000L;
        } else {
            time = 60 * 1000;
        }
        long hr = TimeUnit.MILLISECONDS.toHours(time);
        long min = TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time));
        ((TextView) findViewById(R.id.exam_time_tv)).setText(String.format("%s", (hr > 0 ? hr + "hrs " : "") + (min > 0 ? min + "min" : "")));
        ((TextView) findViewById(R.id.total_number_of_questions_tv)).setText(dbe.getCategory().substring(0, dbe.getCategory().indexOf(" ")));
        ((TextView) findViewById(R.id.maximum_marks_tv)).setText(dbe.getMaximumMarks());

        ((TextView) findViewById(R.id.correct_marks_tv)).setText(dbe.getCorrectMarks());
        ((TextView) findViewById(R.id.incorrect_marks_tv)).setText(dbe.getIncorrectMarks());


        startExamBtn = findViewById(R.id.start_button);
        startExamBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickedItem is "exam" here, set by onExamItemClick, so the ad callback's
                // showNextScreen hides this page and fetches the questions.
                showAdsExamList();
            }
        });
    }

    /**
     * Same ad-gated navigation as showAdsHome, used by the exam start button.
     */
    void showAdsExamList() {
        if (mInterstitialAd != null) {
            showProgressDialog();
            mInterstitialAd.show(this);
            closeProgressDialog();
        } else {
            showNextScreen();
            loadInterstitialAd();
        }
    }

    /**
     * Binds the exam question views; the WebView settings fit a wide question image to the screen
     * width and allow pinch and button zoom.
     */
    private void setExamQuestionLayout() {
        ((TextView) findViewById(R.id.exam_name_tv)).setText(dbe.getName());
        examTimerLabel = findViewById(R.id.timers);
        questionNumber = findViewById(R.id.q_no);
        examQuestionWebView = findViewById(R.id.txtQuestion);
        examQuestionWebView.getSettings().setLoadWithOverviewMode(true);
        examQuestionWebView.getSettings().setUseWideViewPort(true);
        examQuestionWebView.getSettings().setBuiltInZoomControls(true);
        examQuestionWebView.getSettings().setDisplayZoomControls(true);
        examOptionsGroup = findViewById(R.id.options_group);
        examNumericAnswer = findViewById(R.id.numerical_answer_et);
    }

    /**
     * Adds one chip per subject in sectionNameArray order, so chip i matches sectionNameArray
     * index i, and showExamQuestion relies on that match. The chips are hidden for topic-wise
     * categories. A chip tap jumps to the first question of that subject, or to the "no questions"
     * state when none exists (-1).
     */
    void setExamSections() {
        examSectionChipGroup = findViewById(R.id.filter_chip_group);
        if (report.getDbExam().getCategory().contains(getString(R.string.topic_wise_label))) {
            examSectionChipGroup.setVisibility(View.GONE);
        } else {
            examSectionChipGroup.setVisibility(View.VISIBLE);
        }
        examSectionChipGroup.removeAllViews();
        for (String sectionName : sectionNameArray) {
            final Chip chip = new Chip(this, null, R.attr.CustomChipChoiceStyle);
            chip.setText(sectionName);
            examSectionChipGroup.addView(chip);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedSectionName = ((Chip) v).getText().toString();
                    examQuestionListIndex = getExamFirstQuestionIndexOfASection();
                    showExamQuestion(examQuestionListIndex);
                }
            });
        }
        Chip selectedChip = (Chip) examSectionChipGroup.getChildAt(0);
        selectedChip.setChecked(true);
    }

    /**
     * Wires the exam buttons. The statuses used are "not_visited", "not_answered", "answered",
     * "marked_for_review" and "answered_n_marked_for_review". Both save buttons demand a checked
     * option or non-empty numeric text, store the answer by question type, refresh the map cell
     * and move forward. On the last question they only show a toast.
     */
    private void setExamActionButtons() {
        save_n_next_btn = findViewById(R.id.save_n_next_btn);
        save_n_next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are checked together; showExamQuestion clears both, so only the one
                // visible for this question type can be filled.
                if (examNumericAnswer.length() == 0 && examOptionsGroup.getCheckedRadioButtonId() == -1) {
                    new MaterialAlertDialogBuilder(MainActivity.this).setMessage("Please enter an answer.").setPositiveButton("OK", null).show();
                } else {
                    examCurrentQ.setStatus("answered");
                    if (examCurrentQ.getDbQuestion().getQuestionType().equals("mcq")) {
                        saveSelectedOption();
                    } else {
                        examCurrentQ.setNumericAnswer(examNumericAnswer.getText().toString());
                    }
                    examQuestionMapAdapter.notifyItemChanged(examQuestionList.indexOf(examCurrentQ));
                    if ((examQuestionListIndex + 1) < examNumberOfAllQuestions) {
                        showExamQuestion(++examQuestionListIndex);
                    } else {
                        Toast.makeText(MainActivity.this, "Last Question", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        save_n_mark_for_review_btn = findViewById(R.id.save_n_mark_for_review_btn);
        save_n_mark_for_review_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (examNumericAnswer.length() == 0 && examOptionsGroup.getCheckedRadioButtonId() == -1) {
                    new MaterialAlertDialogBuilder(MainActivity.this).setMessage("Please enter an answer.").setPositiveButton("OK", null).show();
                } else {
                    examCurrentQ.setStatus("answered_n_marked_for_review");
                    if (examCurrentQ.getDbQuestion().getQuestionType().equals("mcq")) {
                        saveSelectedOption();
                    } else {
                        examCurrentQ.setNumericAnswer(examNumericAnswer.getText().toString());
                    }
                    examQuestionMapAdapter.notifyItemChanged(examQuestionList.indexOf(examCurrentQ));
                    if ((examQuestionListIndex + 1) < examNumberOfAllQuestions) {
                        showExamQuestion(++examQuestionListIndex);
                    } else {
                        Toast.makeText(MainActivity.this, "Last Question", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Marking for review changes only the status and does not store the current selection; a
        // stored answer from an earlier save remains.
        mark_for_review_n_next = findViewById(R.id.mark_for_review_n_next);
        mark_for_review_n_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                examCurrentQ.setStatus("marked_for_review");
                examQuestionMapAdapter.notifyItemChanged(examQuestionList.indexOf(examCurrentQ));
                if ((examQuestionListIndex + 1) < examNumberOfAllQuestions) {
                    showExamQuestion(++examQuestionListIndex);
                } else {
                    Toast.makeText(MainActivity.this, "Last Question", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Clearing stores option index 0 for an MCQ (via saveSelectedOption after clearCheck) or
        // an empty numeric answer, and resets the status to "not_answered".
        clear_response = findViewById(R.id.clear_response);
        clear_response.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (examCurrentQ.getDbQuestion().getQuestionType().equals("mcq")) {
                    examOptionsGroup.clearCheck();
                    saveSelectedOption();
                } else {
                    examNumericAnswer.setText("");
                    examCurrentQ.setNumericAnswer("");
                }
                examCurrentQ.setStatus("not_answered");
                examQuestionMapAdapter.notifyItemChanged(examQuestionList.indexOf(examCurrentQ));
            }
        });
        back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back and Next stay within 0 and examNumberOfAllQuestions - 1 and only show a
                // toast at either end.
                if ((examQuestionListIndex - 1) >= 0) {
                    examQuestionListIndex--;
                    showExamQuestion(examQuestionListIndex);
                } else {
                    Toast.makeText(MainActivity.this, "First Question", Toast.LENGTH_SHORT).show();
                }
            }
        });
        next_btn = findViewById(R.id.next_btn);
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((examQuestionListIndex + 1) < examNumberOfAllQuestions) {
                    showExamQuestion(++examQuestionListIndex);
                } else {
                    Toast.makeText(MainActivity.this, "Last Question", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Submit opens the status summary before anything is scored.
        submitButton = findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitButtonClick();
            }
        });
    }

    /**
     * Stores the chosen option as a 1-based position among the RadioGroup's children, with 0
     * meaning none. For example, the third radio button has child index 2 and is stored as 3.
     * showResult compares this value with the correct answer parsed as an integer, so correct
     * answers use the same 1-based numbering.
     */
    private void saveSelectedOption() {
        int selectedOptionId = examOptionsGroup.getCheckedRadioButtonId();
        if (selectedOptionId == -1) {
            examCurrentQ.setSelectedOptionIndex(0);
            // no selected options
        }
        // find the radiobutton by returned id
        else {
            View radioButton = findViewById(selectedOptionId);
            int index = examOptionsGroup.indexOfChild(radioButton);
            examCurrentQ.setSelectedOptionIndex(index + 1);
        }
    }

    /**
     * Counts each status over the report's question list, which is the same list the exam edits,
     * and shows the counts in a summary dialog. "submit" goes on to showResult, and "cancel"
     * returns to the exam with the timer still running.
     */
    void onSubmitButtonClick() {
        int totalQuestionCount = 0;
        int answered = 0;
        int not_answered = 0;
        int marked_for_review = 0;
        int answered_and_marked_for_review = 0;
        int not_visited = 0;
        String status;

        for (Question question : report.getQuestionList()) {
            status = question.getStatus();
            if (status.equals("answered")) {
                answered++;
            }
            if (status.equals("not_answered")) {
                not_answered++;
            }
            if (status.equals("marked_for_review")) {
                marked_for_review++;
            }
            if (status.equals("answered_n_marked_for_review")) {
                answered_and_marked_for_review++;
            }
            if (status.equals("not_visited")) {
                not_visited++;
            }
            totalQuestionCount++;
        }

        View view = getLayoutInflater().inflate(R.layout.dialog_exam_summary, null);
        ((TextView) view.findViewById(R.id.title_summary_tv)).setText("Summary");
        ((TextView) view.findViewById(R.id.total_questions_summary_label_tv)).setText("Total Questions: ");
        ((TextView) view.findViewById(R.id.total_questions_summary_tv)).setText(String.valueOf(totalQuestionCount));
        ((TextView) view.findViewById(R.id.answered_label_summary_tv)).setText("Answered: ");
        ((TextView) view.findViewById(R.id.answered_summary_tv)).setText(String.valueOf(answered));
        ((TextView) view.findViewById(R.id.not_answered_label_tv)).setText("Unanswered: ");
        ((TextView) view.findViewById(R.id.not_answered_tv)).setText(String.valueOf(not_answered));
        ((TextView) view.findViewById(R.id.marked_for_review_label_tv)).setText("Marked for review: ");
        ((TextView) view.findViewById(R.id.marked_for_review_tv)).setText(String.valueOf(marked_for_review));
        ((TextView) view.findViewById(R.id.answered_and_marked_for_review_label_tv)).setText("Answered and marked for review: ");
        ((TextView) view.findViewById(R.id.answered_and_marked_for_review_tv)).setText(String.valueOf(answered_and_marked_for_review));
        ((TextView) view.findViewById(R.id.not_visited_label_tv)).setText("Not visited: ");
        ((TextView) view.findViewById(R.id.not_visited_tv)).setText(String.valueOf(not_visited));

        // MaterialAlertDialogBuilder extends the androidx AlertDialog.Builder, so it can be held
        // in that type.
        AlertDialog.Builder alert = new MaterialAlertDialogBuilder(this);
        alert.setPositiveButton("submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showResult();
            }
        });
        alert.setNegativeButton("cancel", null);
        alert.setView(view);
        alert.create().show();
    }

    /**
     * Stops the timer first so the report carries its start, end and duration before the result
     * shows. Only answered statuses are scored. A correct answer adds the question's correct marks
     * and a wrong one adds its incorrect marks, so a penalty has to be stored as a negative
     * number. For example, 3 correct at 4 and 1 wrong at -1 give 11. MCQ answers compare option
     * numbers, and numeric answers compare exact strings, so "2.5" and "2.50" differ.
     */
    void showResult() {
        stopTimerAndCalculateTimeTaken();

        int totalQuestionCount = 0;
        int answered = 0;
        int correct = 0;
        int incorrect = 0;
        String status;
        // This local score shadows the quiz field of the same name.
        int score = 0;

        for (Question question : examQuestionList) {
            status = question.getStatus();
            DbQuestion dbQuestion = question.getDbQuestion();
            int correctMarks = 0, incorrectMarks = 0;
            if (status.equals("answered") || status.equals("answered_n_marked_for_review")) {
                answered++;
                correctMarks = Integer.parseInt(dbQuestion.getCorrectMarks());
                incorrectMarks = Integer.parseInt(dbQuestion.getInCorrectMarks());
                boolean isCorrect = false;
                if (dbQuestion.getQuestionType().equals("mcq")) {
                    int selectedOption = question.getSelectedOptionIndex();
                    int correctAnswer = Integer.parseInt(dbQuestion.getCorrectAnswer());

                    if (selectedOption == correctAnswer) {
                        isCorrect = true;
                    }
                } else {
                    if (question.getNumericAnswer().equals(dbQuestion.getCorrectAnswer())) {
                        isCorrect = true;
                    }
                }
                if (isCorrect) {
                    correct++;
                    score = score + correctMarks;
                } else {
                    incorrect++;
                    score = score + incorrectMarks;
                }
            }
            totalQuestionCount++;
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_exam_result, null);
        ((TextView) view.findViewById(R.id.title_tv)).setText("Result");
        ((TextView) view.findViewById(R.id.total_questions_label_tv)).setText("Total Questions: ");
        ((TextView) view.findViewById(R.id.answered_label_tv)).setText("Answered: ");
        ((TextView) view.findViewById(R.id.correct_label_tv)).setText("Correct: ");
        ((TextView) view.findViewById(R.id.incorrect_label_tv)).setText("Incorrect: ");
        ((TextView) view.findViewById(R.id.total_questions_tv)).setText(String.valueOf(totalQuestionCount));
        ((TextView) view.findViewById(R.id.answered_tv)).setText(String.valueOf(answered));
        ((TextView) view.findViewById(R.id.correct_tv)).setText(String.valueOf(correct));
        ((TextView) view.findViewById(R.id.incorrect_tv)).setText(String.valueOf(incorrect));
        ((TextView) view.findViewById(R.id.score_tv)).setText(String.format("%s/%s", score, report.getDbExam().getMaximumMarks()));
        ((TextView) view.findViewById(R.id.time_taken_tv)).setText(report.getTime_taken());
        ((TextView) view.findViewById(R.id.start_time_tv)).setText(report.getStart_time());
        ((TextView) view.findViewById(R.id.end_time_tv)).setText(report.getEnd_time());
        // The result dialog cannot be dismissed without CLOSE, so every shown result reaches
        // saveReport.
        AlertDialog.Builder alert = new MaterialAlertDialogBuilder(this);
        alert.setCancelable(false);
        alert.setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                saveReport();
            }
        });
        alert.setView(view);
        alert.create().show();
    }

    /**
     * Saves the finished report through the DB helper, where -1 means the insert failed, then
     * returns to the start page through exitExam.
     */
    void saveReport() {
        DB exams_db_helper = new DB(this);
        if (exams_db_helper.addExamReport(report) == -1) {
            Toast.makeText(MainActivity.this, "Error! Could not save Report.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MainActivity.this, "Report saved", Toast.LENGTH_SHORT).show();
        }
        exitExam();
    }

    /**
     * A map cell tap shows that question and makes it current; tapping the current cell does
     * nothing.
     */
    @Override
    public void onExamQuestionMapItemClick(View view, int position) {
            if (examQuestionListIndex != position) {
                showExamQuestion(position);
                examQuestionListIndex = position;
            }
    }

    /**
     * Same as the exam map, for the review list.
     */
    @Override
    public void onReportQuestionMapItemClick(View view, int position) {
        if (reportQuestionListIndex != position) {
            reportShowQuestion(position);
            reportQuestionListIndex = position;
        }
    }

    /**
     * Stops the exam timer and fills the report's start, end and duration. The elapsed
     * milliseconds are split into hours, minutes and seconds, and zero parts are left out. For
     * example, 3,725,000 ms gives 1 h, 125,000 ms left gives 2 min, and 5,000 ms left gives 5 s,
     * so the text is "1hrs 2min 5sec". Under one second yields an empty string. It expects
     * startExam to have set start_date and dateFormat.
     */
    void stopTimerAndCalculateTimeTaken() {
        examTimer.cancel();
        end_date = Calendar.getInstance().getTime();
        endTime = dateFormat.format(end_date);
        long different = end_date.getTime() - start_date.getTime();
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;
        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;
        long elapsedSeconds = different / secondsInMilli;
        timeTaken = new StringBuilder();
        timeTaken.append(elapsedHours == 0 ? "" : elapsedHours + "hrs ").append(elapsedMinutes == 0 ? "" : elapsedMinutes + "min ").append(elapsedSeconds == 0 ? "" : elapsedSeconds + "sec");
        report.setStart_time(startTime);
        report.setEnd_time(endTime);
        report.setTime_taken(timeTaken.toString());
    }

    /**
     * Reads the exam list once from "exams". For the reports category it reads every exam, because
     * saved reports are matched to exams locally by id. For other categories it queries the exams
     * whose category child equals the selected name. An empty result leaves the fresh, empty
     * adapter as it is.
     */
    void getExamListData() {
        waitProgressBar.setVisibility(View.VISIBLE);
        databaseExams = FirebaseDatabase.getInstance().getReference("exams");
        postListenerExams = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                dbExamList = new ArrayList<>();
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    DbExam dbExam = data.getValue(DbExam.class);
                    dbExamList.add(dbExam);
                }
                if (!dbExamList.isEmpty()) {
                    // The reports category shows saved reports; any other category shows the
                    // exams.
                    if (!selectedExamCategory.equals(getString(R.string.reports_label))) {
                        showExamRowItems();
                    } else {
                        showReportRowItems();
                    }
                }
                waitProgressBar.setVisibility(View.GONE);
                examListLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.w(TAG, "loadPost:onCancelled", databaseError.toException());
                // A cancelled read only logs and asks the user to restart.
                Toast.makeText(MainActivity.this, "Server/Internet connection failed! Restart App", Toast.LENGTH_LONG).show();
            }
        };
        // A single-value listener fires once and then detaches, so each visit re-reads the data.
        if (selectedExamCategory.equals(getString(R.string.reports_label))) {
            databaseExams.addListenerForSingleValueEvent(postListenerExams);
        } else {
            databaseExams.orderByChild("category").equalTo(selectedExamCategory).addListenerForSingleValueEvent(postListenerExams);
        }
    }

    /**
     * Creates a fresh adapter over a new backing list; showExamRowItems and showReportRowItems
     * fill that list and notify the adapter.
     */
    private void setCategoryRecyclerView() {
        recyclerView = findViewById(R.id.exam_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewItems = new ArrayList<>();
        categoryAdapter = new ExamNReportListAdapter(this, mRecyclerViewItems);
        categoryAdapter.setItemClickListener(this);
        recyclerView.setAdapter(categoryAdapter);
    }

    /**
     * Collects distinct labels in first-seen order. For each item the inner loop looks for an
     * earlier equal label and breaks there, so i == j means none was found; for example, [A, B, A]
     * gives [A, B]. On the reports tab (position 1) or in the reports category it uses each
     * report's exam label. In the quick quiz it uses the exam name after its first space.
     * Otherwise it uses each exam's based-on label.
     */
    void getFilterLabels() {
        label = new ArrayList<>();
        if (tabs.getSelectedTabPosition() == 1 || selectedExamCategory.contains(getString(R.string.reports_label))) {
            for (int i = 0; i < reportList.size(); i++) {
                String basedOnLabel = reportList.get(i).getDbExam().getBasedOnLabel();
                int j;
                for (j = 0; j < i; j++)
                    if (Objects.equals(basedOnLabel, reportList.get(j).getDbExam().getBasedOnLabel()))
                        break;
                if (i == j) {
                    label.add(basedOnLabel);
                }
            }
        } else if (selectedExamCategory.contains(getString(R.string.quick_quiz))) {
            for (int i = 0; i < dbExamList.size(); i++) {
                String str = dbExamList.get(i).getName();
                // indexOf returns -1 when there is no space, so the whole name is used; "x y z"
                // gives "y z".
                String basedOnLabel = str.substring(str.indexOf(' ') + 1);
                int j;
                for (j = 0; j < i; j++) {
                    String str2 = dbExamList.get(j).getName();
                    String basedOnLabel2 = str2.substring(str2.indexOf(' ') + 1);
                    if (Objects.equals(basedOnLabel, basedOnLabel2))
                        break;
                }
                if (i == j) {
                    label.add(basedOnLabel);
                }
            }
        } else {
            for (int i = 0; i < dbExamList.size(); i++) {
                String basedOnLabel = dbExamList.get(i).getBasedOnLabel();
                int j;
                for (j = 0; j < i; j++)
                    if (Objects.equals(basedOnLabel, dbExamList.get(j).getBasedOnLabel()))
                        break;
                if (i == j) {
                    label.add(basedOnLabel);
                }
            }
        }
    }

    /**
     * Replaces the rows with the fetched exams and rebuilds the filter chips from them.
     */
    private void showExamRowItems() {
        categoryAdapter.clear();
        mRecyclerViewItems.addAll(dbExamList);
        categoryAdapter.notifyDataSetChanged();
        setFilters();
    }

    /**
     * Rebuilds reportList by loading each fetched exam's local reports by exam id and attaching
     * that DbExam to each report, so rows and later screens can read the exam's name and marks.
     * When dbExamList is null or empty, the previous reportList is shown again.
     */
    private void showReportRowItems() {
        categoryAdapter.clear();
        DB exams_db_helper = new DB(this);
        if (dbExamList != null && !dbExamList.isEmpty()) {
            reportList = new ArrayList<>();
            for (DbExam dbExam : dbExamList) {
                ArrayList<Report> dbExamReportList = exams_db_helper.getExamReport(dbExam.getId());
                if (dbExamReportList != null) {
                    for (Report dbExamReport : dbExamReportList) {
                        dbExamReport.setDbExam(dbExam);
                        reportList.add(dbExamReport);
                    }
                }
            }
        }
        mRecyclerViewItems.addAll(reportList);
        categoryAdapter.notifyDataSetChanged();
        setFilters();
    }

    /**
     * Old listeners are cleared so repeated visits do not stack them. A tab whose text is exactly
     * "Exams" shows exams, and any other tab shows saved reports.
     */
    private void setTabs() {
        tabs.clearOnTabSelectedListeners();
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                if (tab.getText().equals("Exams")) {
                    showExamRowItems();
                } else {
                    showReportRowItems();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Continues after an ad closes or is skipped. "home button" opens the chosen category. "exam"
     * hides the start page and fetches the question set. "report" hides the summary and builds the
     * review screen from reportQuestionList, which the summary page filled.
     */
    private void showNextScreen() {
        if (clickedItem.equals("home button")) {
            openCategoryOfExams(categoryButtonID);
        } else if (clickedItem.equals("exam")) {
            examStartPage.setVisibility(View.GONE);
            getRemoteQuestionsData();
        } else if (clickedItem.equals("report")) {
            reportSummaryPage.setVisibility(View.GONE);
            reportSetQuestionLayout();
            reportSetSections();
            reportSetActionButtons();
            reportShowQuestionPage();
        }
    }

    /**
     * Returns the position of the first question whose subject contains the chosen section name,
     * or -1 when none does. The match is by substring, not by equality.
     */
    private int getExamFirstQuestionIndexOfASection() {
        for (Question question : examQuestionList) {
            if (question.getDbQuestion().getSubject().contains(selectedSectionName)) {
                return examQuestionList.indexOf(question);
            }
        }
        return -1;
    }

    /**
     * Fills the report summary from dbe and the loaded report, formatting the exam time as on the
     * start page. Its Details button passes through showAdsHome with clickedItem "report", which
     * leads to the question review.
     */
    void showReportSummaryPageUI() {
        reportSummaryPage.setVisibility(View.VISIBLE);
        reportDetailsBtn = findViewById(R.id.details_button);
        reportDetailsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdsHome();
            }
        });
        ((TextView) findViewById(R.id.exam_name_report_page_tv)).setText(dbe.getName());
        ((TextView) findViewById(R.id.report_exam_based_on_label_tv)).setText(dbe.getBasedOnLabel().isEmpty() ? "" : String.format("(%s)", dbe.getBasedOnLabel()));
        long time;
        if (!dbe.getTime().isEmpty()) {
            time = Integer.parseInt(dbe.getTime()) * 60L * 1000L;
        } else {
            time = 60 * 1000;
        }
        long hr = TimeUnit.MILLISECONDS.toHours(time);
        long min = TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time));
        ((TextView) findViewById(R.id.report_exam_time_tv)).setText(String.format("%s", (hr > 0 ? hr + "hrs " : "") + (min > 0 ? min + "min" : "")));
        ((TextView) findViewById(R.id.report_time_taken_tv)).setText(report.getTime_taken());
        ((TextView) findViewById(R.id.report_start_time_tv)).setText(report.getStart_time());
        ((TextView) findViewById(R.id.report_end_time_tv)).setText(report.getEnd_time());
        updateReportSummaryPageWithQuestionsData();
    }

    /**
     * Recomputes the saved exam's score with the same rules as showResult. Answered and
     * answered-and-marked questions are counted and scored, and a second pass counts the other
     * statuses. It also sets reportQuestionList, which the review screens index. With no
     * questions, the summary is hidden and the "no questions" label is shown.
     */
    public void updateReportSummaryPageWithQuestionsData() {
        reportQuestionList = report.getQuestionList();
        int answered = 0;
        int correct = 0;
        int incorrect = 0;
        int score = 0;
        String status;
        int not_answered = 0;
        int marked_for_review = 0;
        int not_visited = 0;

        if (!reportQuestionList.isEmpty()) {
            for (Question question : reportQuestionList) {
                status = question.getStatus();
                DbQuestion dbQuestion = question.getDbQuestion();
                int correctMarks, incorrectMarks;
                if (status.equals("answered") || status.equals("answered_n_marked_for_review")) {
                    answered++;
                    correctMarks = Integer.parseInt(dbQuestion.getCorrectMarks());
                    incorrectMarks = Integer.parseInt(dbQuestion.getInCorrectMarks());
                    boolean isCorrect = false;
                    if (dbQuestion.getQuestionType().equals("mcq")) {
                        int selectedOption = question.getSelectedOptionIndex();
                        int correctAnswer = Integer.parseInt(dbQuestion.getCorrectAnswer());

                        if (selectedOption == correctAnswer) {
                            isCorrect = true;
                        }
                    } else {
                        if (question.getNumericAnswer().equals(dbQuestion.getCorrectAnswer())) {
                            isCorrect = true;
                        }
                    }
                    if (isCorrect) {
                        correct++;
                        score = score + correctMarks;
                    } else {
                        incorrect++;
                        score = score + incorrectMarks;
                    }
                }

            }
            for (Question question : reportQuestionList) {
                status = question.getStatus();
                if (status.equals("not_answered")) {
                    not_answered++;
                }
                if (status.equals("marked_for_review")) {
                    marked_for_review++;
                }
                if (status.equals("not_visited")) {
                    not_visited++;
                }
            }

            ((TextView) findViewById(R.id.score_tv)).setText(String.format("%s/%s", score, dbe.getMaximumMarks()));
            ((TextView) findViewById(R.id.report_total_questions_tv)).setText(String.valueOf(reportQuestionList.size()));
            ((TextView) findViewById(R.id.report_answered_tv)).setText(String.valueOf(answered));
            ((TextView) findViewById(R.id.report_correct_tv)).setText(String.valueOf(correct));
            ((TextView) findViewById(R.id.report_incorrect_tv)).setText(String.valueOf(incorrect));
            ((TextView) findViewById(R.id.report_correct_marks_tv)).setText(dbe.getCorrectMarks());
            ((TextView) findViewById(R.id.report_incorrect_marks_tv)).setText(dbe.getIncorrectMarks());
            ((TextView) findViewById(R.id.report_not_answered_tv)).setText(String.valueOf(not_answered));
            ((TextView) findViewById(R.id.report_marked_for_review_tv)).setText(String.valueOf(marked_for_review));
            ((TextView) findViewById(R.id.report_not_visited_tv)).setText(String.valueOf(not_visited));
        } else {
            reportSummaryPage.setVisibility(View.GONE);
            reportNoQuestionsLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the review views and shows the exam name and time taken; the WebView is set to fit and
     * zoom the question image like the exam view.
     */
    private void reportSetQuestionLayout() {
        ((TextView) findViewById(R.id.report_exam_name_tv)).setText(dbe.getName());
        ((TextView) findViewById(R.id.report_time_taken_details_tv)).setText(report.getTime_taken());
        reportQuestionLayout = findViewById(R.id.report_question_layout);
        reportQuestionNumber = findViewById(R.id.report_q_no);
        reportQuestionWebView = findViewById(R.id.report_txtQuestion);
        reportQuestionWebView.getSettings().setLoadWithOverviewMode(true);
        reportQuestionWebView.getSettings().setUseWideViewPort(true);
        reportQuestionWebView.getSettings().setBuiltInZoomControls(true);
        reportQuestionWebView.getSettings().setDisplayZoomControls(true);
        reportNumericAnswerLayout = findViewById(R.id.report_numeric_layout);
        reportNumericAnswer = findViewById(R.id.report_numerical_answer_et);
        reportNumericCorrectAnswer = findViewById(R.id.report_correct_numerical_answer_et);
        reportOptionsGroup = findViewById(R.id.report_options_group);
    }

    /**
     * Builds review chips in sectionNameArray order so reportShowQuestion can check chip i for
     * subject i. The chips are hidden for topic-wise exams, and a tap jumps to that subject's
     * first question.
     */
    public void reportSetSections() {
        reportSectionChipGroup = findViewById(R.id.report_filter_chip_group);
        if (dbe.getCategory().contains(getString(R.string.topic_wise_label))) {
            reportSectionChipGroup.setVisibility(View.GONE);
        } else {
            reportSectionChipGroup.setVisibility(View.VISIBLE);
        }
        reportSectionChipGroup.removeAllViews();
        for (String s : sectionNameArray) {
            final Chip chip = new Chip(this, null, R.attr.CustomChipChoiceStyle);
            chip.setText(s);
            reportSectionChipGroup.addView(chip);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedSectionName = ((Chip) v).getText().toString();
                    reportQuestionListIndex = reportGetFirstQuestionIndexOfASection();
                    reportShowQuestion(reportQuestionListIndex);
                }
            });
        }
        Chip selectedChip = (Chip) reportSectionChipGroup.getChildAt(0);
        selectedChip.setChecked(true);
    }

    /**
     * Same substring match as the exam version, run over the review list; -1 means no question has
     * that subject.
     */
    private int reportGetFirstQuestionIndexOfASection() {
        for (Question question : reportQuestionList) {
            if (question.getDbQuestion().getSubject().contains(selectedSectionName)) {
                return reportQuestionList.indexOf(question);
            }
        }
        return -1;
    }

    /**
     * Review Back and Next stay within the report's question list and show a toast at either end.
     */
    private void reportSetActionButtons() {
        report_back_btn = findViewById(R.id.report_back_btn);
        report_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((reportQuestionListIndex - 1) >= 0) {
                    reportQuestionListIndex--;
                    reportShowQuestion(reportQuestionListIndex);
                } else {
                    Toast.makeText(MainActivity.this, "First Question", Toast.LENGTH_SHORT).show();
                }
            }
        });
        report_next_btn = findViewById(R.id.report_next_btn);
        report_next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((reportQuestionListIndex + 1) < report.getQuestionList().size()) {
                    reportShowQuestion(++reportQuestionListIndex);
                } else {
                    Toast.makeText(MainActivity.this, "Last Question", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The review always opens at question 1; the map is built after the first question is shown.
     */
    public void reportShowQuestionPage() {
        reportExamPage.setVisibility(View.VISIBLE);
        reportQuestionListIndex = 0;
        reportShowQuestion(reportQuestionListIndex);
        reportSetQuestionMap();
    }

    /**
     * A seven-column grid of question cells; for example, 30 questions fill 5 rows.
     */
    private void reportSetQuestionMap() {
        RecyclerView recyclerView = findViewById(R.id.report_question_map_list);
        int numberOfColumns = 7;
        recyclerView.setLayoutManager(new GridLayoutManager(this, numberOfColumns));
        reportQuestionMapAdapter = new ReportQuestionMapViewAdapter(this, reportQuestionList);
        reportQuestionMapAdapter.setClickListener(this);
        recyclerView.setAdapter(reportQuestionMapAdapter);
    }

    /**
     * Shows one reviewed question, or the "no questions" label for -1. The chip follows the
     * question's subject, which must appear exactly in sectionNameArray. All options are reset to
     * gray, then the correct one is colored. A wrong chosen option is checked and colored as
     * incorrect. For numeric questions the user's answer is colored by exact string match, and the
     * correct value is shown when the answer is wrong or missing.
     */
    private void reportShowQuestion(int index) {
        if (index == -1) {
            reportQuestionLayout.setVisibility(View.GONE);
            reportNoQuestionsLabel.setVisibility(View.VISIBLE);
            reportQuestionNumber.setText("");
        } else {
            if (reportQuestionLayout.getVisibility() == View.GONE) {
                reportQuestionLayout.setVisibility(View.VISIBLE);
                reportNoQuestionsLabel.setVisibility(View.GONE);
            }

            reportCurrentQ = reportQuestionList.get(index);
            DbQuestion dbQuestion = reportCurrentQ.getDbQuestion();
            if (!selectedSectionName.equals(dbQuestion.getSubject())) {
                selectedSectionName = dbQuestion.getSubject();
                reportSectionChipGroup.check(reportSectionChipGroup.getChildAt(sectionNameArray.indexOf(dbQuestion.getSubject())).getId());
            }
            reportQuestionNumber.setText(String.format(getString(R.string.question_number), ((index + 1))));
            reportQuestionWebView.loadData("<img src=\"data:image/png;base64, " + dbQuestion.getQuestionText() + "\" alt=\"jee\" />", "text/html", "UTF-8");
            reportOptionsGroup.clearCheck();
            for (int i = 0; i < reportOptionsGroup.getChildCount(); i++) {
                RadioButton rb = (RadioButton) reportOptionsGroup.getChildAt(i);
                rb.setBackgroundColor(getResources().getColor(R.color.MacGray));
                rb.setTextColor(getResources().getColor(R.color.black));
            }
            if (dbQuestion.getQuestionType().contains("mcq")) {
                reportOptionsGroup.setVisibility(View.VISIBLE);
                reportNumericAnswerLayout.setVisibility(View.GONE);
                // An empty correct answer leaves 0, so getChildAt(-1) returns null and no option
                // is highlighted.
                int correctAnswer = 0;
                if (!dbQuestion.getCorrectAnswer().isEmpty()) {
                    correctAnswer = Integer.parseInt(dbQuestion.getCorrectAnswer());
                }
                RadioButton rb = (RadioButton) reportOptionsGroup.getChildAt(correctAnswer - 1);
                if (rb != null) {
                    rb.setBackgroundColor(getResources().getColor(R.color.correct_answer));
                    rb.setTextColor(getResources().getColor(R.color.white));
                }
                if (reportCurrentQ.getStatus().equals("answered") || reportCurrentQ.getStatus().equals("answered_n_marked_for_review")) {
                    int selectedOption = reportCurrentQ.getSelectedOptionIndex();
                    // 0 means no option was saved, so nothing is checked.
                    if (selectedOption > 0) {
                        RadioButton radioButton = (RadioButton) reportOptionsGroup.getChildAt(selectedOption - 1);
                        if (radioButton != null) {
                            radioButton.setChecked(true);
                            if (selectedOption != correctAnswer) {
                                radioButton.setBackgroundColor(getResources().getColor(R.color.incorrect_answer));
                                radioButton.setTextColor(getResources().getColor(R.color.white));
                            }
                        }
                    }
                }
            } else {
                reportOptionsGroup.setVisibility(View.GONE);
                reportNumericAnswerLayout.setVisibility(View.VISIBLE);
                if (reportCurrentQ.getStatus().equals("answered") || reportCurrentQ.getStatus().equals("answered_n_marked_for_review")) {
                    String numericAnswer = reportCurrentQ.getNumericAnswer();
                    reportNumericAnswer.setText(numericAnswer);
                    reportNumericAnswer.setVisibility(View.VISIBLE);
                    if (numericAnswer.equals(reportCurrentQ.getDbQuestion().getCorrectAnswer())) {
                        reportNumericCorrectAnswer.setVisibility(View.GONE);
                        reportNumericAnswer.setBackgroundColor(getResources().getColor(R.color.correct_answer));
                        reportNumericAnswer.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        reportNumericCorrectAnswer.setVisibility(View.VISIBLE);
                        reportNumericCorrectAnswer.setText(reportCurrentQ.getDbQuestion().getCorrectAnswer());
                        reportNumericCorrectAnswer.setBackgroundColor(getResources().getColor(R.color.correct_answer));
                        reportNumericCorrectAnswer.setTextColor(getResources().getColor(R.color.white));
                        reportNumericAnswer.setBackgroundColor(getResources().getColor(R.color.incorrect_answer));
                        reportNumericAnswer.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    reportNumericAnswer.setVisibility(View.GONE);
                    reportNumericCorrectAnswer.setVisibility(View.VISIBLE);
                    reportNumericCorrectAnswer.setText(reportCurrentQ.getDbQuestion().getCorrectAnswer());
                    reportNumericCorrectAnswer.setBackgroundColor(getResources().getColor(R.color.correct_answer));
                    reportNumericCorrectAnswer.setTextColor(getResources().getColor(R.color.white));
                }
            }
        }
    }

    /**
     * Reads the question set once from "exam_questions/<id>" and stores it in the report. For
     * "exam" it starts either the quick quiz or the full exam, depending on the category. For
     * "report" it opens the summary page.
     */
    private void getRemoteQuestionsData() {
        waitProgressBar.setVisibility(View.VISIBLE);
        databaseQuestions = FirebaseDatabase.getInstance().getReference("exam_questions" + "/" + examSelectedExamQuestionId);
        postListenerQuestions = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                ArrayList<DbQuestion> questionsList = new ArrayList<>();
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    DbQuestion dbQuestion = data.getValue(DbQuestion.class);
                    // A child that maps to null ends the callback at once, leaving the report
                    // unchanged and the spinner visible.
                    if (dbQuestion == null) return;
                    questionsList.add(dbQuestion);
                }

                report.setDbQuestionList(questionsList);
                if (clickedItem.equals("exam")) {
                    if (selectedExamCategory.equals(getString(R.string.quick_quiz))) {
                        initializeQuickQuiz();
                    } else {
                        startExam();
                    }
                } else if (clickedItem.equals("report")) {
                    showReportSummaryPageUI();
                }
                waitProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                waitProgressBar.setVisibility(View.GONE);
                Toast.makeText(MainActivity.this, R.string.try_after_some_time_message, Toast.LENGTH_SHORT).show();
            }
        };
        databaseQuestions.addListenerForSingleValueEvent(postListenerQuestions);
    }

    /**
     * Starts a loaded exam. It resets every question to "not_visited" and builds the chips,
     * buttons and map; the map comes before the first question because showExamQuestion notifies
     * the map adapter. It then sets the timer from the exam's minutes, or 60 s when empty,
     * replaces any running timer and records the start time. An empty question set shows the "no
     * questions" label instead.
     */
    void startExam() {
        examQuestionList = report.getQuestionList();
        if (!examQuestionList.isEmpty()) {
            examQuestionLayout.setVisibility(View.VISIBLE);
            setExamQuestionLayout();
            for (Question q : examQuestionList) {
                q.setStatus("not_visited");
            }
            setExamSections();
            setExamActionButtons();
            setExamQuestionMap();

            if (!report.getDbExam().getTime().isEmpty()) {
                millis = Integer.parseInt(report.getDbExam().getTime()) * 60L * 1000L;
            } else {
                millis = 60 * 1000;
            }
            if (examTimer != null) {
                examTimer.cancel();
            }
            examTimer = new CounterClass(millis, 1000);
            examTimer.start();
            // This pattern formats the day name, day, month, year and 24-hour time shown on
            // results and reports.
            dateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm");
            start_date = Calendar.getInstance().getTime();
            startTime = dateFormat.format(start_date);
            setExamQueList();
        } else {
            examNoQuestionsLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exam question map: seven columns over the report's live question list, so status edits show
     * after notifyItemChanged.
     */
    private void setExamQuestionMap() {
        RecyclerView recyclerView = findViewById(R.id.question_map_list);
        int numberOfColumns = 7;
        recyclerView.setLayoutManager(new GridLayoutManager(this, numberOfColumns));
        examQuestionMapAdapter = new ExamQuestionMapViewAdapter(this, report.getQuestionList());
        examQuestionMapAdapter.setClickListener(this);
        recyclerView.setAdapter(examQuestionMapAdapter);
    }

    /**
     * Fixes the question count and opens question 1.
     */
    private void setExamQueList() {
        examNumberOfAllQuestions = examQuestionList.size();
        examQuestionListIndex = 0;
        showExamQuestion(examQuestionListIndex);
    }

    /**
     * Shows exam question index, or the "no questions" state for -1. The chip follows the
     * question's subject, which must be in sectionNameArray. The question image is a Base64 PNG
     * embedded in an img tag as a data URI. The inputs are cleared, then any saved answer is
     * restored, with the 1-based option index converted to child index - 1. A first visit turns
     * "not_visited" into "not_answered" and refreshes that map cell.
     */
    private void showExamQuestion(int index) {
        if (index == -1) {
            findViewById(R.id.exam_question_layout).setVisibility(View.GONE);
            examNoQuestionsLabel.setVisibility(View.VISIBLE);
            questionNumber.setText("");
        } else {
            if (findViewById(R.id.exam_question_layout).getVisibility() == View.GONE) {
                findViewById(R.id.exam_question_layout).setVisibility(View.VISIBLE);
                examNoQuestionsLabel.setVisibility(View.GONE);
            }

            examCurrentQ = examQuestionList.get(index);
            DbQuestion dbQuestion = examCurrentQ.getDbQuestion();
            if (!selectedSectionName.equals(dbQuestion.getSubject())) {
                selectedSectionName = dbQuestion.getSubject();
                examSectionChipGroup.check(examSectionChipGroup.getChildAt(sectionNameArray.indexOf(dbQuestion.getSubject())).getId());
            }
            questionNumber.setText(String.format(getString(R.string.question_number), ((index + 1))));
            examQuestionWebView.loadData("<img src=\"data:image/png;base64, " + dbQuestion.getQuestionText() + "\" alt=\"jee\" />", "text/html", "UTF-8");
            examOptionsGroup.clearCheck();
            examNumericAnswer.setText("");
            if (dbQuestion.getQuestionType().contains("mcq")) {
                examOptionsGroup.setVisibility(View.VISIBLE);
                examNumericAnswer.setVisibility(View.GONE);
                if (examCurrentQ.getSelectedOptionIndex() > 0) {
                    RadioButton rb = (RadioButton) examOptionsGroup.getChildAt(examCurrentQ.getSelectedOptionIndex() - 1);
                    if (rb != null) {
                        rb.setChecked(true);
                    }
                }
            } else {
                examOptionsGroup.setVisibility(View.GONE);
                examNumericAnswer.setVisibility(View.VISIBLE);
                examNumericAnswer.setText(examCurrentQ.getNumericAnswer());
            }
            if (examCurrentQ.getStatus().equals("not_visited")) {
                examCurrentQ.setStatus("not_answered");
                examQuestionMapAdapter.notifyItemChanged(examQuestionList.indexOf(examCurrentQ));
            }
        }
    }

    /**
     * Starts a new Report bound to the chosen exam and keeps its question-set id for
     * getRemoteQuestionsData. The quick quiz goes straight through the ad to showNextScreen, whose
     * "exam" branch fetches the questions. Full exams reset the section to the first subject, hide
     * the action bar and show the start page.
     */
    @Override
    public void onExamItemClick(DbExam dbExam) {
        clickedItem = "exam";
        examListLayout.setVisibility(View.GONE);
        report = new Report();
        report.setDbExamId(dbExam.getId());
        report.setExamQuestionsId(dbExam.getDbExamQuestionsId());
        report.setDbExam(dbExam);
        examSelectedExamQuestionId = report.getExamQuestionsId();
        dbe = dbExam;

        if (selectedExamCategory.equals(getString(R.string.quick_quiz))) {
            showAdsHome();
        } else {
            selectedSectionName = sectionNameArray.get(0);
            getSupportActionBar().hide();
            showExamStartPage();
        }

    }

    /**
     * this.report is reloaded from the local DB by its SQL id, while dbe and the question-set id
     * come from the clicked row, whose DbExam was attached in showReportRowItems. The question
     * images are fetched again from the remote database.
     */
    @Override
    public void onReportItemClick(Report report) {
        clickedItem = "report";
        DB exams_db_helper = new DB(this);
        this.report = exams_db_helper.getExamNQuestionReport(report.getExamSqlId());
        dbe = report.getDbExam();
        examSelectedExamQuestionId = report.getExamQuestionsId();
        examListLayout.setVisibility(View.GONE);
        getSupportActionBar().hide();
        getRemoteQuestionsData();
    }

    /**
     * After confirmation, deletes the report by SQL id, reloads the report rows from the DB, then
     * also removes the clicked item from the adapter and refreshes it.
     */
    @Override
    public void onReportDeleteBtnClick(Object item) {
        new MaterialAlertDialogBuilder(this)
                .setTitle("Do you want to delete?")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DB exams_db_helper = new DB(MainActivity.this);
                        boolean deleted = exams_db_helper.deleteQuizReport(((Report) item).getExamSqlId());
                        if (deleted) {
                            Toast.makeText(MainActivity.this, "deleted.", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MainActivity.this, "Error! deleting.", Toast.LENGTH_SHORT).show();
                        }
                        showReportRowItems();
                        categoryAdapter.delete(item);
                        categoryAdapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("CANCEL", null)
                .show();
    }

    /**
     * Stops the exam timer and returns to the start page; the start page is still bound, so the
     * exam can be taken again.
     */
    void exitExam() {
        examTimer.cancel();
        examQuestionLayout.setVisibility(View.GONE);
        examStartPage.setVisibility(View.VISIBLE);
    }

    /**
     * Exam countdown whose ticks show the remaining time as hh:mm:ss; for example, 3,725,000 ms
     * shows 01:02:05.
     */
    class CounterClass extends CountDownTimer {
        public CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millisUntilFinished) {
            // Each field is what remains after removing the larger unit: minutes minus whole hours
            // and seconds minus whole minutes.
            String time = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            examTimerLabel.setText(time);
        }

        @Override
        public void onFinish() {

        }
    }

    @Override
    protected void onStop() {
        // Detaches pending single-value reads so their callbacks do not reach a stopped activity.
        // Each reference is assigned together with its listener, so the listener's null check also
        // covers the reference.
        super.onStop();
        if (postListenerExams != null) {
            databaseExams.removeEventListener(postListenerExams);
        }
        if (postListenerQuestions != null) {
            databaseQuestions.removeEventListener(postListenerQuestions);
        }
    }

    /**
     * Steps back one screen by checking visibility in a fixed order: quiz, exam list, start page,
     * report summary, report detail, report "no questions", running exam, exam "no questions",
     * home. The first visible match decides. Leaving a running exam asks first and discards its
     * answers, and the home screen asks before finishing the activity.
     */
    @Override
    public void onBackPressed() {
        if (quickQuizLayout != null && quickQuizLayout.getVisibility() == View.VISIBLE) {
            if (mQuickQuizCountDownTimer != null) {
                mQuickQuizCountDownTimer.cancel();
            }
            // Removes the queued next-question call so no round loads after the quiz is left.
            mQuickQuizHandler.removeCallbacksAndMessages(null);
            quickQuizLayout.setVisibility(View.GONE);
            examListLayout.setVisibility(View.VISIBLE);
            getSupportActionBar().show();
        } else if (examListLayout != null && examListLayout.getVisibility() == View.VISIBLE) {
            examListLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            setTitle("JEE Mains Practice Exams");

        } else if (examStartPage != null && examStartPage.getVisibility() == View.VISIBLE) {
            examStartPage.setVisibility(View.GONE);
            examListLayout.setVisibility(View.VISIBLE);
            getSupportActionBar().show();

        } else if (reportSummaryPage != null && reportSummaryPage.getVisibility() == View.VISIBLE) {
            reportSummaryPage.setVisibility(View.GONE);
            examListLayout.setVisibility(View.VISIBLE);
            getSupportActionBar().show();

        } else if (reportExamPage != null && reportExamPage.getVisibility() == View.VISIBLE) {
            reportExamPage.setVisibility(View.GONE);
            reportNoQuestionsLabel.setVisibility(View.GONE);
            reportSummaryPage.setVisibility(View.VISIBLE);
        } else if (reportNoQuestionsLabel != null && reportNoQuestionsLabel.getVisibility() == View.VISIBLE) {
            reportNoQuestionsLabel.setVisibility(View.GONE);
            reportSummaryPage.setVisibility(View.VISIBLE);
        } else if (examQuestionLayout != null && examQuestionLayout.getVisibility() == View.VISIBLE) {
            new MaterialAlertDialogBuilder(this)
                    .setTitle("Do you want to exit?")
                    .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The exam timer stops and no report is saved when the exam is left
                            // this way.
                            examTimer.cancel();
                            examQuestionLayout.setVisibility(View.GONE);
                            examStartPage.setVisibility(View.VISIBLE);
                        }
                    })
                    .setNegativeButton("CANCEL", null)
                    .show();
        } else if (examNoQuestionsLabel != null && examNoQuestionsLabel.getVisibility() == View.VISIBLE) {
            examNoQuestionsLabel.setVisibility(View.GONE);
            examStartPage.setVisibility(View.VISIBLE);
        } else if (mainLayout != null && mainLayout.getVisibility() == View.VISIBLE) {
            new MaterialAlertDialogBuilder(this)
                    .setTitle("Do you want to exit?")
                    .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Calls the framework's back handling, which finishes this activity.
                            MainActivity.super.onBackPressed();
                        }
                    })
                    .setNegativeButton("CANCEL", null)
                    .show();
        }
    }

    protected void setQuickQuizUI() {
    }
}
