/*
 * Builds a menu of seven SIM services from a fixed list of DataSim rows shown through AdapterSim,
 * and routes each tapped row by its position to a dialog, another activity or an exit prompt.
 * Every dialog is stored in the shared dialog field, except the transfer confirmation, which uses
 * dialogbantien and is layered over it. Confirm buttons turn what the user typed into tel: USSD
 * strings for callNumber, or into an SMS through sendSMS. checkNetWork maps the operator name to a
 * code from 0 to 3, and that code picks which string is built. An interstitial ad is loaded
 * through adHandler after a timer delay, and again whenever the exit dialog opens.
 */
package com.calmerex.simsupport;

import adapter.AdapterSim;
import adapter.DataSim;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {
	//listview
	AdapterSim adapter;
	/**
	 * Row order is the routing key: index i here is case i in the onItemClick switch, so inserting
	 * or reordering rows shifts every action.
	 */
	ArrayList<DataSim> arrData;
	ListView lvSim;
	TextView tvNameSim;
	/**
	 * Kept as a field rather than a local so that onActivityResult can fill in the number picked
	 * from contacts; it is reassigned each time the transfer dialog opens.
	 */
	EditText editNN;
	//dialog
	Dialog dialog;
	/**
	 * Separate from dialog so that the confirmation can open over the transfer form without
	 * replacing the reference to that form; both confirmation buttons cancel the two together.
	 */
	Dialog  dialogbantien;
	//Admob
	private InterstitialAd interstitialAd;
	private Runnable displayAd;
	public AdRequest adRequest;
	private Handler mHandler;
	/**
	 * Created in onCreate and cancelled in onDestroy; it carries the single delayed ad-load task.
	 */
	private Timer time;
	/**
	 * The no-argument Handler binds to the looper of the thread building the activity, which is
	 * the main thread, so loadAdmob runs there even though the Timer thread sends the message.
	 * Only message 0 does anything.
	 */
	Handler adHandler= new Handler(){
		@Override
        public void handleMessage(Message msg) {
                switch (msg.what) {
                case 0:
                        loadAdmob();
                        break;
 
                default:
                        break;
                }
        }
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ActionBar bar=getActionBar();
		bar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bar));
		//khởi tạo
		lvSim=(ListView) findViewById(R.id.lvSim);
		tvNameSim=(TextView) findViewById(R.id.tvNameSim);
		TelephonyManager telephonyManager = (TelephonyManager)  getSystemService(Context.TELEPHONY_SERVICE);
		// Shows the same operator name that checkNetWork later reads on every confirm.
		tvNameSim.setText(telephonyManager.getNetworkOperatorName());
		
		arrData=new ArrayList<DataSim>();
		// mảng các dịch vụ
		DataSim data=new DataSim();
		data.setLinkImage(R.drawable.money);
		data.setName(R.string.ktratk);
		arrData.add(data);
		
		DataSim data1=new DataSim();
		data1.setLinkImage(R.drawable.iconcard);
		data1.setName(R.string.napthett);
		arrData.add(data1);
		
		
		DataSim data2=new DataSim();
		data2.setLinkImage(R.drawable.iconbantien);
		data2.setName(R.string.bantiennm);
		arrData.add(data2);
		
		
		DataSim data3=new DataSim();
		data3.setLinkImage(R.drawable.dichvu);
		data3.setName(R.string.dichvu);
		arrData.add(data3);
		
		DataSim data4=new DataSim();
		data4.setLinkImage(R.drawable.gift);
		data4.setName(R.string.thongtinkm);
		arrData.add(data4);
		
		
		DataSim data5=new DataSim();
		data5.setLinkImage(R.drawable.info);
		data5.setName(R.string.thongtinsim);
		arrData.add(data5);
		
		
		DataSim data6=new DataSim();
		data6.setLinkImage(R.drawable.exit);
		data6.setName(R.string.thoat);
		arrData.add(data6); 
		
		// The adapter and the click switch both depend on arrData keeping exactly these seven
		// entries in this order.
		adapter=new AdapterSim(this, R.layout.item_sim,arrData);
		lvSim.setAdapter(adapter);
		//sukien onclick
		lvSim.setOnItemClickListener(new OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Cases 0 to 6 match the data to data6 rows; case 3 opens the advance-credit
				// dialog that showDialogUngTien builds.
				switch (position) {
				case 0:
					showDialogKtraTaikhoan();
					
				
					break;
				case 1:
					showDialogNapThe();
					
					break;
				case 2:
					showDialogBanTien();
					break;
				case 3:
					showDialogUngTien();
					break;
				case 4:
						showDialogThongTinKM();
					break;
				case 5:
						nextInformation();
						break;
				case 6:
						showDialogthoat();
						break;
				default:
					break;
				}
			}
			
		});

	  // thoi gian delay load ads
	        time = new Timer();
	        // run executes on the Timer's own thread, so it only posts message 0 and leaves the ad
	        // work to adHandler on the main thread.
	        TimerTask task = new TimerTask() {
	                 
	                @Override
	                public void run() {
	                        adHandler.sendEmptyMessage(0);
	                }
	        };
	        // The ad load is delayed 6000 ms after onCreate. onDestroy cancels it if the activity is
	        // gone by then.
	        time.schedule(task, 6000);
	}
	/**
	 * Each call creates a new InterstitialAd and replaces the field, so the listener's
	 * interstitialAd.show() acts on the newest one. Showing happens in onAdLoaded because an
	 * interstitial can only be displayed once loading has finished, which means it may appear over
	 * whatever dialog is open.
	 */
	public void loadAdmob(){

	        interstitialAd = new InterstitialAd(this);
	        // Call interstitial ad default Admob
	        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");//publisher-id
	        interstitialAd.setAdListener(new AdListener() {
	                @Override
	                public void onAdLoaded() {
	                        super.onAdLoaded();
	                        interstitialAd.show();
	                }
	                @Override
	                public void onAdClosed() {
	                        super.onAdClosed();
	                }
	               
	         
	        });
	        AdRequest adRequest = new AdRequest.Builder().build();
	         
	        interstitialAd.loadAd(adRequest);
	}
	
	
	
	 public void nextInformation() {
			Intent intent = new Intent(getApplicationContext(),InformationSim.class);
			startActivity(intent);
			
		}
public void showDialogThongTinKM(){
    	
    	// Every show method reassigns dialog, and the click listeners read the field when they
    	// run, so they always act on the most recently built dialog.
    	dialog=new Dialog( this, android.R.style.Theme_Translucent_NoTitleBar );
    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	dialog.setContentView(R.layout.dialog_sim);
    	//set icon
    	ImageView imag=(ImageView) dialog.findViewById(R.id.img_contact);
    	imag.setImageResource(R.drawable.warning);
    	//set title
    	TextView title=(TextView) dialog.findViewById(R.id.tv_title);
    	title.setText("Cảnh Báo");
    	//an hien bang ram
    	RelativeLayout rePa=(RelativeLayout) dialog.findViewById(R.id.rePa);
    	rePa.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
                dialog.cancel();
			}
		});
    	//settext content
    	TextView noidDialog=(TextView) dialog.findViewById(R.id.tv_tk);
    	noidDialog.setText("Để xem thông tin khuyến mại của nhà mạng. Hãy chắc chắn bạn đang kết nối internet.");
    	// đồng ý
    	Button bt_dongy = (Button) dialog.findViewById(R.id.bttkc);
		bt_dongy.setText("Đồng Ý");
		Button bt_huybo = (Button) dialog.findViewById(R.id.bttkp);
		bt_huybo.setText("Hủy Bỏ");
		
		bt_dongy.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			     String link="";
			     // For code 0, link stays empty and ThongTinKM is still started, just with an
			     // empty extra.
			     switch (checkNetWork()) {
				case 1:
					link="http://www.vinaphone.com.vn/";
					break;
				case 2:
					link="https://mobifone.com.vn/wps/portal/public";
					break;
				case 3:
					link="http://www.vietteltelecom.vn/tin-tuc/tin-khuyen-mai";
					break;
				default:
					break;
				}
				nextTTKM(link);
				dialog.cancel();
			}
		});
		bt_huybo.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		
    	dialog.show();
    }
    /**
     * ThongTinKM must read the link under the same "linkkm" key.
     */
    public void nextTTKM(String link){
    	Intent i=new Intent(MainActivity.this,ThongTinKM.class);
    	i.putExtra("linkkm", link);
    	startActivity(i);
    }
  
    
	public void showDialogKtraTaikhoan(){
		
				// Unlike the other dialogs, this one does not call requestWindowFeature and relies
				// on the NoTitleBar theme alone.
				dialog=new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar );
				dialog.setContentView(R.layout.dialog_sim);
				//set icon
				ImageView imag=(ImageView) dialog.findViewById(R.id.img_contact);
				imag.setImageResource(R.drawable.money);
				//set title
				TextView title=(TextView) dialog.findViewById(R.id.tv_title);
				title.setText("Kiểm Tra Tài Khoản");
				//an hien bang ram
				RelativeLayout rePa=(RelativeLayout) dialog.findViewById(R.id.rePa);
				rePa.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
		                dialog.cancel();
					}
				});
				//settext content
				TextView noidDialog=(TextView) dialog.findViewById(R.id.tv_tk);
				noidDialog.setText("Chọn Tài Khoản Bạn Muốn Kiểm Tra");
				// đồng ý
				Button bt_tkc = (Button) dialog.findViewById(R.id.bttkc);
				bt_tkc.setText("TK Chính");
				Button bt_tkp = (Button) dialog.findViewById(R.id.bttkp);
				bt_tkp.setText("TK Phụ");
				
				bt_tkc.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Uri.encode("#") yields "%23". A raw '#' would be parsed as the start of
						// a URI fragment and dropped from the dialed string, so this gives
						// "tel:*101%23".
						String number ="tel:*101"+Uri.encode("#");
						callNumber(number);
						dialog.cancel();
					}
				});
				bt_tkp.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						String number ="tel:*102"+Uri.encode("#");
						callNumber(number);
						dialog.cancel();
					}
				});
			
			
		    	dialog.show();
	}

    public void showDialogthoat(){
    	// The ad starts loading as the exit prompt opens, so it can appear on top of the prompt
    	// once loaded.
    	loadAdmob();
    	dialog=new Dialog( this, android.R.style.Theme_Translucent_NoTitleBar );
    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	dialog.setContentView(R.layout.dialog_sim_thoat);
    	//set icon
    	ImageView imag=(ImageView) dialog.findViewById(R.id.img_contact);
    	imag.setImageResource(R.drawable.warning);
    	//set title
    	TextView title=(TextView) dialog.findViewById(R.id.tv_title);
    	title.setText("Cảnh Báo");
    	//an hien bang ram
    	ImageView imgStar=(ImageView) dialog.findViewById(R.id.img_star);
    	imgStar.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				rate();
			}
		});
    	RelativeLayout rePa=(RelativeLayout) dialog.findViewById(R.id.rePa);
    	rePa.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
                dialog.cancel();
			}
		});
    	//settext content
    	TextView noidDialog=(TextView) dialog.findViewById(R.id.tv_tk);
    	noidDialog.setText("Bạn Có Muốn Thoát Khỏi Ứng Dụng Này Không ?");
    	// đồng ý
    	Button bt_dongy = (Button) dialog.findViewById(R.id.bttkc);
		bt_dongy.setText("Đồng Ý");
		Button bt_huybo = (Button) dialog.findViewById(R.id.bttkp);
		bt_huybo.setText("Hủy Bỏ");
		
		bt_dongy.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
				// Ends the whole process instead of calling finish(), so lifecycle callbacks such
				// as onDestroy do not run on this path.
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
		bt_huybo.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		
    	dialog.show();
    }
public void rate() {
    	
    	// Tries the store app through the market scheme first; if no activity handles it,
    	// ActivityNotFoundException switches to the web page for the same package.
    	final Uri uri = Uri.parse("market://details?id=" + getPackageName());
        final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    	
	}
/**
 * Parameters are amount, recipient number and password, passed as the user typed them.
 * checkNetWork picks the field order. For example, with amount "10000", recipient R and password
 * P, code 2 builds "tel:*119*R*10000*P%23", while codes 1 and 3 put the password first.
 */
public void showDialogXacNhanBanTien(final String sotien,final String sodt,final String MK){
	
	dialogbantien=new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar );
	dialogbantien.requestWindowFeature(Window.FEATURE_NO_TITLE);
	dialogbantien.setContentView(R.layout.dialog_sim);
	
	//set icon
	ImageView imag=(ImageView) dialogbantien.findViewById(R.id.img_contact);
	imag.setImageResource(R.drawable.warning);
	
	//set title
	TextView title=(TextView) dialogbantien.findViewById(R.id.tv_title);
	title.setText("Cảnh Báo");
	//an hien bang ram
	RelativeLayout rePa=(RelativeLayout) dialogbantien.findViewById(R.id.rePa);
	rePa.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
                dialogbantien.cancel();
		}
	});
	
	//settext content
	TextView noidDialog=(TextView) dialogbantien.findViewById(R.id.tv_tk);
	// Shows the amount and recipient back to the user before anything is dialed.
	noidDialog.setText("Bạn vừa yêu cầu chuyển số tiền "+sotien+" VNĐ, cho số điện thoại "+sodt+". Để thành công, hãy chắc chắn là mật khẩu và số điện thoại người nhận là chính xác");
	
	// đồng ý
	Button bt_dongy = (Button) dialogbantien.findViewById(R.id.bttkc);
	bt_dongy.setText("Đồng Ý");
	Button bt_huybo = (Button) dialogbantien.findViewById(R.id.bttkp);
	bt_huybo.setText("Hủy Bỏ");
	bt_dongy.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			String number="";
			// Only codes 1 to 3 build a number. For any other code nothing is dialed.
			switch (checkNetWork()) {
			case 1 ://VINAPHONE
				number ="tel:*999*"+MK+"*"+sodt+"*"+sotien+Uri.encode("#");
				break;
		
			case 2 ://MOBIFONE
				number ="tel:*119*"+sodt+"*"+sotien+"*"+MK+Uri.encode("#");
				break;
			case 3 ://VIETTEL
				number ="tel:*136*"+MK+"*"+sodt+"*"+sotien+Uri.encode("#");
				break;
			default:
				break;
			}
            // An empty number means the operator did not match, so the dialogs close without a
            // call.
            if(number.length()>0){
                callNumber(number);
            }
           
		    dialogbantien.cancel();
            // Also cancels the transfer form held in dialog, so confirming closes both layers in
            // one tap.
            dialog.cancel();
		}
	});
	bt_huybo.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			dialogbantien.cancel();
			dialog.cancel();
		}
	});
	
	dialogbantien.show();
}

/**
 * Checks the markers in a fixed order and returns the first match, with 0 when none match. indexOf
 * is case-sensitive, so a name whose letter case differs from a marker falls through to 0.
 */
public int checkNetWork(){
	   TelephonyManager telephonyManager=(TelephonyManager)  getSystemService(Context.TELEPHONY_SERVICE);
	   String nameNet = telephonyManager.getNetworkOperatorName();
	   if(nameNet.indexOf("VINA")>=0){
		   return 1;// VINAPHONE
	   }else if(nameNet.indexOf("Mobi")>=0){
		   return 2;//MOBIFONE
	   }else if (nameNet.indexOf("VIETTEL")>=0){
		   return 3;//VIETTELL
	   }else{
		   return 0;
	   }
	   
}

public void showDialogUngTien(){
	
    	
    	dialog=new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar );
    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	dialog.setContentView(R.layout.dialog_sim);
    	//set icon
    	ImageView imag=(ImageView) dialog.findViewById(R.id.img_contact);
    	imag.setImageResource(R.drawable.warning);
    	
    	//set title
    	TextView title=(TextView) dialog.findViewById(R.id.tv_title);
    	title.setText("Cảnh Báo");
    	//an hien bang ram
    	RelativeLayout rePa=(RelativeLayout) dialog.findViewById(R.id.rePa);
    	rePa.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
                dialog.cancel();
			}
		});
    	//settext content
    	TextView noidDialog=(TextView) dialog.findViewById(R.id.tv_tk);
    	noidDialog.setText("Bạn có muốn thực hiện ứng tiền để duy trì kết nối. Vui lòng thanh toán cho chúng tối vào lần nạp thẻ gần nhất.");
    	
    	// đồng ý
    	Button bt_dongy = (Button) dialog.findViewById(R.id.bttkc);
		bt_dongy.setText("Đồng Ý");
		Button bt_huybo = (Button) dialog.findViewById(R.id.bttkp);
		bt_huybo.setText("Hủy Bỏ");
		bt_dongy.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				  String number ="";
				  // Codes 1 and 3 dial a USSD string, code 2 sends the text "UT" to 900 by SMS,
				  // and code 0 only closes the dialog.
				  switch (checkNetWork()) {
				case 1://VINAPHONE
					number ="tel:*911"+Uri.encode("#");
					callNumber(number);
					break;
				case 2://MOBIFONE
					sendSMS("900", "UT");
					break;
				case 3://VIETTEL
					number ="tel:*900"+Uri.encode("#");
					callNumber(number);
					break;

				default:
					break;
				}
				
			   
				dialog.cancel();
			}
		});
		
		bt_huybo.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		
       dialog.show();
	}

	/**
	 * No sent or delivery intents are passed, so this method reports no result. Sending requires
	 * the SEND_SMS permission.
	 */
	private void sendSMS(String phoneNumber, String message){
	    SmsManager sms = SmsManager.getDefault();
	    sms.sendTextMessage(phoneNumber, null, message, null, null);        
	}
	public void showDialogBanTien(){
		
	    	
	    	dialog=new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar );
	    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    	// This layout holds the three inputs: recipient, amount and password.
	    	dialog.setContentView(R.layout.dialog_sim_noimang);
	    	
	    	//set tự động hiện bàn phím khi mở
	    	dialog.getWindow().setSoftInputMode(
	    		    LayoutParams.SOFT_INPUT_STATE_VISIBLE | LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	    	
	    	//set icon add
	    	ImageView imgadd=(ImageView) dialog.findViewById(R.id.img_add);
	    	//editext
	    	editNN=(EditText) dialog.findViewById(R.id.editNN);
	    	final EditText editst=(EditText) dialog.findViewById(R.id.editst);
	    	final EditText editmk=(EditText) dialog.findViewById(R.id.editmk);
	    	// The add icon opens the contacts picker, whose result returns through
	    	// onActivityResult into editNN.
	    	imgadd.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					nextDanhBa();
				}
			});
	    	//an hien bang ram
	    	RelativeLayout rePa=(RelativeLayout) dialog.findViewById(R.id.rePa);
	    	rePa.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
	                dialog.cancel();
				}
			});
	    	TextView noidDialog=(TextView) dialog.findViewById(R.id.tv_tk);
	    	// đồng ý
	    	Button bt_dongy = (Button) dialog.findViewById(R.id.bttkc);
			Button bt_huybo = (Button) dialog.findViewById(R.id.bttkp);
			bt_dongy.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Hides the keyboard using the focused field's window token before the
					// confirmation dialog opens on top of this one.
					View view = dialog.getCurrentFocus();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
					// Argument order is amount, recipient, password, matching the parameters
					// sotien, sodt and MK.
					showDialogXacNhanBanTien(editst.getText().toString(), editNN.getText().toString(), editmk.getText().toString());
				}
			});
			bt_huybo.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					  dialog.cancel();
				}
			});
			
	    	dialog.show();
	 }

	/**
	 * Request code 1. The picker is expected to return the chosen number in the "result" extra.
	 */
	public void nextDanhBa() {
		Intent intent = new Intent(this, DanhBaDienThoai.class);
		startActivityForResult(intent, 1);
	}
	
	public void showDialogNapThe(){
	    	
	    	dialog=new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar );
	    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    	dialog.setContentView(R.layout.dialog_sim_napthe);
	    	
	    	dialog.getWindow().setSoftInputMode(
		    		    LayoutParams.SOFT_INPUT_STATE_VISIBLE | LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	    	//edittext
	    	final EditText editMathe=(EditText) dialog.findViewById(R.id.edManap);
	    	// Forces a numeric keypad, since the entry is pasted straight into the USSD string.
	    	editMathe.setInputType(InputType.TYPE_CLASS_NUMBER);
	    	
	    	//button 
	    	Button btDongy=(Button) dialog.findViewById(R.id.btdongy);
	    	Button btHuybo=(Button) dialog.findViewById(R.id.bthuybo);
	    	btHuybo.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.cancel();
				}
			});
	    	btDongy.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					 // For example, digits "1234" give "tel:*100*1234%23". An empty field still
					 // dials "tel:*100*%23".
					 String number ="tel:*100*"+editMathe.getText().toString()+Uri.encode("#");
					 callNumber(number);
					 dialog.cancel();
				}
			});
	    	
	    	//an hien bang ram
	    	RelativeLayout rePa=(RelativeLayout) dialog.findViewById(R.id.rePa);
	    	rePa.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
	                dialog.cancel();
				}
			});


	    	dialog.show();
	 }

	/**
	 * ACTION_CALL places the call at once without showing the dialer, and it needs the CALL_PHONE
	 * permission. Callers must pass a complete tel: URI with '#' already encoded.
	 */
	public void callNumber(String number){
		
	     Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(number));
	     startActivity(callIntent);
		 
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful pick changes the field; a cancelled picker leaves the recipient as
		// typed.
		if (resultCode == RESULT_OK) {
			editNN.setText(data.getStringExtra("result"));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer stops a task that has not fired yet. removeMessages then drops a
		// message 0 already posted but not yet handled, so loadAdmob cannot run after destruction.
		time.cancel();
		adHandler.removeMessages(0);
		super.onDestroy();
	}
    

}
