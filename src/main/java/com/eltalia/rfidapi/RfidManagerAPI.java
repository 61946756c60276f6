/*
 * Wraps a bound remote RFID service behind a singleton whose methods each forward to one
 * IRfidService call and block until it returns. GetInstance stores the caller's context and builds
 * the singleton, which starts a watcher thread. It then binds to the service by explicit component
 * name. When onServiceConnected stores the binder proxy, it notifies the watcher. The watcher
 * polls the service until its module reports ready, with a retry cap, and then broadcasts a
 * service-connected intent carrying the package name. Every wrapper dereferences mService, prints
 * any RemoteException and returns a per-method default; deinit stops the watcher, quits the
 * handler thread and unbinds.
 */
package com.eltalia.rfidapi;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.eltalia.rfid.AllGen2Settings;
import com.eltalia.rfid.AllQValue;
import com.eltalia.rfid.AllRFLink;
import com.eltalia.rfid.AuthenticateIncRepLen;
import com.eltalia.rfid.AuthenticateSenRep;
import com.eltalia.rfid.ClResult;
import com.eltalia.rfid.ContinuousInventoryTime;
import com.eltalia.rfid.DeviceInfo;
import com.eltalia.rfid.DeviceResponse;
import com.eltalia.rfid.DeviceVoltageInfo;
import com.eltalia.rfid.EPCEncodingScheme;
import com.eltalia.rfid.Gen2Settings;
import com.eltalia.rfid.InventoryType;
import com.eltalia.rfid.JapanChannel;
import com.eltalia.rfid.LockTarget;
import com.eltalia.rfid.ModuleTemperature;
import com.eltalia.rfid.NotificationParams;
import com.eltalia.rfid.PowerMode;
import com.eltalia.rfid.QValue;
import com.eltalia.rfid.RFIDMemoryBank;
import com.eltalia.rfid.RFIDMode;
import com.eltalia.rfid.RFLink;
import com.eltalia.rfid.RfidEpcFilter;
import com.eltalia.rfid.RfidOutputConfiguration;
import com.eltalia.rfid.ScanMode;
import com.eltalia.rfid.SwitchMode;
import com.eltalia.rfid.TriggerSwitchMode;
import com.eltalia.rfid.UntraceableRange;
import com.eltalia.rfid.UntraceableTID;
import com.eltalia.rfid.UntraceableU;
import com.eltalia.rfid.UntraceableUser;
import com.eltalia.rfid.WorkMode;
import com.eltalia.rfidbaseclass.IRfidService;

import java.io.IOException;
import java.io.Serializable;
import java.security.InvalidParameterException;

public class RfidManagerAPI extends Application implements Serializable  {
	/**
	 * The single object handed out by GetInstance. deinit clears it, so the next GetInstance
	 * builds a new one with its own watcher thread and binding.
	 */
	public static RfidManagerAPI instance;
	/**
	 * Context used for binding, unbinding and broadcasting. GetInstance overwrites it on every
	 * call, even when the instance already exists, so later unbind and broadcast calls use the
	 * latest caller's context.
	 */
	public static Context appContext;
	/**
	 * Handler on a dedicated background looper, created by GetInstance and cleared by deinit.
	 * deinit uses its null state to tell whether teardown has already run.
	 */
	public static Handler sharedData = null;
	public static HandlerThread handlerThread = null;
	public static Looper looper = null;
	/**
	 * Logged by GetInstance on each call.
	 */
	public static final String APIVersion = "1.0.23";

	/**
	 * appContext is assigned before the constructor and bindBRfidService run, because binding goes
	 * through it. The instance and its binding are created only on the first call after startup or
	 * after deinit. The handler thread is created whenever sharedData is null, which is tracked
	 * apart from instance.
	 */
	public static RfidManagerAPI GetInstance(Context appBaseContext){
		appContext = appBaseContext;
		
		if (instance == null){
			instance = new RfidManagerAPI();			
			instance.bindBRfidService();
		}

		Log.i("RFID_Service", "API Version : " + APIVersion);

		if (sharedData == null){
        	handlerThread = new HandlerThread("MyNewThread");
        	handlerThread.start();
        	looper = handlerThread.getLooper();
        	sharedData = new Handler(looper);
		}
		return instance;
	}

	public static RfidManagerAPI GetExistInstance(){
		return instance;
	}

	/**
	 * Teardown runs only when both appContext and sharedData are set, that is, after GetInstance
	 * and before an earlier deinit. Otherwise only instance is cleared. Either way instance ends
	 * up null, so the next GetInstance makes a new object, a new watcher thread and a new binding.
	 */
	public void deinit() throws SecurityException, IOException, InvalidParameterException
	{
		if ((appContext!=null) && (sharedData != null)){
			
			// quitSafely lets messages that are already due be handled before the looper stops,
			// and drops later ones.
			looper.quitSafely();
			handlerThread.quitSafely();
			
			looper = null;
			handlerThread = null;
			sharedData = null;

			// stop must come before the interrupt. When the interrupted wait returns, the watcher
			// loop then sees running as false and exits instead of waiting again.
			if (mMyRfidReadyRunnable != null){
				mMyRfidReadyRunnable.stop();				
			}

			if (mMyThread != null){
		        mMyThread.interrupt();
		        mMyThread = null;
			}
			unbindBRfidService();
		}		
		instance = null;
	}

	////////////Start Service//////////
	public boolean bindServiceFlag = false;
	/**
	 * Binder proxy for the remote service, null until onServiceConnected. Every wrapper below
	 * dereferences it without a check, so calling one before the connection throws
	 * NullPointerException, which the RemoteException handlers do not catch.
	 */
	public IRfidService mService = null;

	/**
	 * Thread running mMyRfidReadyRunnable; deinit interrupts it and drops the reference.
	 */
	public Thread mMyThread = null;
	/**
	 * Monitor shared by the watcher thread and onServiceConnected. The watcher waits on it, the
	 * connection callback notifies it, and the 500 ms retry pauses release it while they wait.
	 */
	public Object mRfidReadySemaphore = new Object();
	public RfidReadyRunnable mMyRfidReadyRunnable = null;

	/**
	 * Loops for as long as running stays true. Each wake-up on the monitor triggers one readiness
	 * check of the service, so every later notify leads to another round of polling and possibly
	 * another broadcast.
	 */
	public class RfidReadyRunnable implements Runnable{
		/**
		 * Cleared by stop. It is checked at the top of the loop and again after every wake-up.
		 */
		public boolean running = true;
	    public RfidReadyRunnable(){
	    }
	    
	    public void stop(){
	    	Log.d("RFID_Service","[RfidReadyRunnable] Somebody stop Continuous thread!!");
	    	running = false;
	    }
	    
	    @Override
	    public void run(){
	    	
	    	while (running){
	    		synchronized (mRfidReadySemaphore) {
		    		try {
		    			// Waits with no timeout, so nothing happens until
		    			// Intent_RfidService_Connected or an interrupt wakes it. An interrupt is
		    			// only printed, and execution continues to the running check below.
		    			mRfidReadySemaphore.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
	
		    		// Skipped when woken before any binding, for example by the interrupt from
		    		// deinit with no connection ever made. Also skipped once stop has been called.
		    		if (running && mService != null){

		    			boolean mRFIDModuleIsReady = false;
		    			// Read once per wake-up. If the call throws, GetServiceVersion returns an
		    			// empty string. compareVersion scores that as part 0 against 1, giving -1,
		    			// so the service is treated as older than 1.0.10.
		    			String sServiceVer = GetServiceVersion();
		    			int retry = 0;
		    			
		    			// The loop runs at most ten passes. Each pass that does not see readiness
		    			// waits up to 500 ms, so the watcher gives up after about five seconds. A
		    			// RemoteException from isRfidModuleReady counts as not ready.
		    			while (!mRFIDModuleIsReady){
		    				Log.d("RFID_Service","[RfidReadyRunnable] sServiceVer.compareTo = " + compareVersion(sServiceVer, "1.0.10") );

		    				//compatible with old rfidservice
		    				if (compareVersion(sServiceVer, "1.0.10") < 0) mRFIDModuleIsReady = true;
		    				else{
		    					try {
		    						mRFIDModuleIsReady = mService.isRfidModuleReady();
		    					} catch (RemoteException e) {
		    						e.printStackTrace();
		    					}
		    				}
		    				
		    				// The broadcast is sent only on a pass where readiness was actually
		    				// seen, and only once per wake-up because the flag then ends the loop.
		    				if (mRFIDModuleIsReady){
		        				Log.i("RFID_Service","[RfidReadyRunnable] Broadcast Intent_RFIDSERVICE_CONNECTED");
		                        Log.i("RFID_Service","[RfidReadyRunnable] Package Name = " + appContext.getPackageName());
		                        Intent intent = new Intent("com.eltalia.rfidservice.SERVICE_CONNECTED");
		                        intent.setFlags(Intent.FLAG_FROM_BACKGROUND);
		                        intent.putExtra("PackageName",appContext.getPackageName());
		                        appContext.sendBroadcast(intent);
		    				}
		    				else
		    				{
		    					try {
		    						// wait(500) releases the monitor during the pause, so a notify
		    						// from onServiceConnected can end the pause early.
		    						mRfidReadySemaphore.wait(500);
		    					} catch (InterruptedException e) {
		    						e.printStackTrace();
		    					}
		    				}
		    						    				
		    				retry ++;
		    				// Forcing the flag ends the loop without broadcasting, because this
		    				// pass's broadcast check has already run. For example, ten not-ready
		    				// replies give retry values 1 to 10, and the loop exits silently at
		    				// 10.
		    				if (retry == 10) mRFIDModuleIsReady = true;
		    			}
		    			
		    		}
				}	    			    		
	    	}//while (running)
	    }//run
	}//RfidReadyRunnable

	
	/**
	 * Called from onServiceConnected after mService has been stored. notify wakes one thread
	 * waiting on the monitor, and the watcher is the only one that waits there.
	 */
	public void Intent_RfidService_Connected (){
		synchronized (mRfidReadySemaphore) {
			mRfidReadySemaphore.notify();
		}
	}	

	/**
	 * Compares dotted version strings part by part as numbers and returns the first nonzero
	 * difference, so only the sign is meaningful. Missing parts count as 0, so 1.1 equals 1.1.0.
	 * Example: 1.0.9 against 1.0.10 gives 9 - 10 = -1, whereas plain string comparison would rank
	 * 1.0.9 higher.
	 */
	private static int compareVersion(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = versionPart(x, i) - versionPart(y, i);
			if (d != 0) return d;
		}
		return 0;
	}

	/**
	 * Reads the leading decimal digits of part i and stops at the first non-digit. So 10b gives
	 * 10, and both a part with no leading digit and an index past the end give 0.
	 */
	private static int versionPart(String[] parts, int i) {
		int n = 0;
		if (i < parts.length) {
			String p = parts[i];
			for (int k = 0; k < p.length() && p.charAt(k) >= '0' && p.charAt(k) <= '9'; k++) n = n * 10 + (p.charAt(k) - '0');
		}
		return n;
	}

	/**
	 * mMyRfidReadyRunnable is always null when the constructor body starts, so each construction
	 * starts its own watcher thread. That thread then blocks until a connection notify.
	 */
	public RfidManagerAPI(){
		if (mMyRfidReadyRunnable == null){
			mMyRfidReadyRunnable = new RfidReadyRunnable();	
			mMyThread = new Thread(mMyRfidReadyRunnable);
			mMyThread.start();
		}
	}
	
	/**
	 * The same callback object is passed to bindService and unbindService, as Android requires for
	 * a binding to be released.
	 */
	public ServiceConnection conn = new ServiceConnection(){
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface turns the raw binder into the IRfidService proxy used by every wrapper.
            // It is stored before the notify so the woken watcher sees a non-null mService.
            mService = IRfidService.Stub.asInterface(service);
            
            bindServiceFlag = true;
            Intent_RfidService_Connected();
        }

        // Nothing is reset on disconnect, so mService keeps the last proxy and bindServiceFlag
        // stays true until unbindBRfidService.
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    
    /**
     * Binds by explicit package and class name, and BIND_AUTO_CREATE starts the service if it is
     * not running. bindServiceFlag takes the return value of bindService, so a bind that fails
     * leaves it false and unbindBRfidService then skips unbinding.
     */
    public void bindBRfidService() {
    	Intent intent = new Intent();
    
    	intent.setComponent(new ComponentName("com.eltalia.rfidservice","com.eltalia.rfidservice.MainService"));
		bindServiceFlag = appContext.bindService(intent, conn,BIND_AUTO_CREATE); 
    }
	
    public void unbindBRfidService() {
    	// bindServiceFlag is set when bindService succeeds and in onServiceConnected, so
    	// unbindService is called only for a registered binding.
    	if (bindServiceFlag == true){
        	appContext.unbindService(conn);
        	bindServiceFlag = false;
    	}
    }    	
    //////////Start Service//////////
	
	//////////RFID Service APIs//////////
    public int SetDevicePowerSavingState(int setWakelockTime) {
    	// Passes the argument to mService.setAntennaPort and returns that call's result, or 0 if
    	// it throws RemoteException.
    	int R = 0;
    	try {
    		R = mService.setAntennaPort(setWakelockTime);
    	} catch (RemoteException e) {
    		e.printStackTrace();
    	}
    	return R;
    }

    public int GetDevicePowerSavingState() {
        // Returns the result of mService.startInventory, or 0 if the call throws.
        int temp = 0;
        try {
        	temp = mService.startInventory();
        } catch (RemoteException e) {
        	e.printStackTrace();
        }
        
        return temp;
    }

    
    public int ClearFilterDuplicate()
        {
        	// Returns the result of mService.getBatteryLevel, or 0 if the call throws.
        	int temp = 0;
            try {
                temp = mService.getBatteryLevel();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            
            return temp;
        }

    public int DeviceTriggerStatus()
	{
		// Returns the result of mService.getTriggerState; 0 is also what a RemoteException leaves.
		int temp = 0;
		try {
			temp = mService.getTriggerState();
		} catch (RemoteException e) {
			e.printStackTrace();

		}

		return temp;
	}

    public int EnableDeviceTrigger(boolean enable)
    {
        // Passes enable to mService.setAutoSleep and returns its result, or 0 on RemoteException.
        int temp = 0;
        try {
            temp = mService.setAutoSleep(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        
        return temp;
    }

    public int FM13DT160DirectReadDataByEPC(byte[] epc, int fm13dt160cmd, int wordptr, int rblk, int rsize)
    {
    	// The five arguments go in the same order to mService.writeBlockData, and its int result
    	// is returned, 0 if it throws.
    	int temp = 0;
        try {
            temp = mService.writeBlockData(epc, fm13dt160cmd, wordptr, rblk, rsize);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        
        return temp;
    }

    public int FM13DT160DirectReadRealTimeLoggerStatusByEPC(byte[] epc, int fm13dt160cmd, int directlyReadRealTimeStatus)
    {
    	// The three arguments go in order to mService.writeSystemData.
    	int temp = 0;
        try {
            temp = mService.writeSystemData(epc, fm13dt160cmd, directlyReadRealTimeStatus);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        
        return temp;
    }
    
    public int FM13DT160DirectReadRealTimeTemperatureByEPC(byte[] epc, int fm13dt160cmd, int directlyReadRealTemperature)
    {
    	// The three arguments go in order to mService.setMemoryLock.
    	int temp = 0;
        try {
            temp = mService.setMemoryLock(epc, fm13dt160cmd, directlyReadRealTemperature);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        
        return temp;
    }
    
    public int FM13DT160DirectReadRealTimeVoltageByEPC(byte[] epc, int fm13dt160cmd, int directlyReadRealTimeVoltage)
    {
    	// The three arguments go in order to mService.writeRegister.
    	int temp = 0;
        try {
            temp = mService.writeRegister(epc, fm13dt160cmd, directlyReadRealTimeVoltage);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        
        return temp;
    }
    
    public int FM13DT160DirectReadTemperatureByEPC(byte[] epc, int fm13dt160cmd, int wordptr, int rblk, int rsize)
    {
    	// The five arguments go in order to mService.writeBlock.
    	int temp = 0;
        try {
            temp = mService.writeBlock(epc, fm13dt160cmd, wordptr, rblk, rsize);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        
        return temp;
    }
    
    public int FM13DT160DirectWriteDataByEPC(byte[] epc, int fm13dt160cmd, int readTemperatureBlockNumber, int wordptr, byte[] wPassw)
    {
    	// The EPC, two ints, word pointer and password array go in order to mService.writeTagData.
    	int temp = 0;
        try {
            temp = mService.writeTagData(epc, fm13dt160cmd, readTemperatureBlockNumber, wordptr, wPassw);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        
        return temp;
    }
    
    public int FM13DT160EPCInitialization(int fm13dt160cmd)
    {
    	// The single command value goes to mService.setSession.
    	int temp = 0;
        try {
            temp = mService.setSession(fm13dt160cmd);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        
        return temp;
    }

    public int FM13DT160GetLogDataByEPC(byte[] fm13dt160cmd)
    {
        // The byte array goes to mService.setAccessPassword.
        int temp = 0;
        try {
            temp = mService.setAccessPassword(fm13dt160cmd);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return temp;
    }
    
    public int FM13DT160LEDcCtrlByEPC(byte[] epc, boolean cmdDirection, int fm13dt160cmd, int rblk)
    {
    	int temp = 0;
        try {
            // The EPC, direction flag, command and block value go in order to
            // mService.setSelectMode.
            temp = mService.setSelectMode(epc, cmdDirection, fm13dt160cmd, rblk);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        
        return temp;
    }
    
    public int FM13DT160StartLoggingByEPC(byte[] epc, int fm13dt160cmd, int startLoggingWordPtr, int rblk, int fm13dt160cmd2, int readTemperatureBlockNumber2, int wordptr, int rsize)
    {
    	// All eight arguments go in the same order to mService.writeTagBlock.
    	int temp = 0;
        try {
            temp = mService.writeTagBlock(epc, fm13dt160cmd, startLoggingWordPtr, rblk, fm13dt160cmd2, readTemperatureBlockNumber2, wordptr, rsize);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        
        return temp;
    }
    
    public int FM13DT160StopLoggingByEPC(byte[] epc, int cmdLoggingWordPtr, int miscellaneousStatus)
    {
    	int temp = 0;
        try {
            // The EPC and two ints go in order to mService.writeEpcData.
            temp = mService.writeEpcData(epc, cmdLoggingWordPtr, miscellaneousStatus);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        
        return temp;
    }
    
    public int FirmwareUpdate(String path)
    {
    	// The path string is passed unchanged to mService.selectProfile; this method does not
    	// check it.
    	int temp = 0;
        try {
            temp = mService.selectProfile(path);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        
        return temp;
    }
    
    public int GetAllGen2(AllGen2Settings settings)
	{
		// The caller's settings object is handed to mService.readAllGen2Settings, and the
		// service's int result is returned, or 0 on RemoteException.
		int temp = 0;
		try {
			temp = mService.readAllGen2Settings(settings);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return temp;
	}

	public int GetAllQValue(AllQValue settings)
	{
		int temp = 0;
		try {
			temp = mService.readAllQValue(settings);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return temp;
	}
	
	public int GetAllRFLink(AllRFLink rfiLink)
	{
		int temp = 0;
		try {
			temp = mService.readAllRFLink(rfiLink);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return temp;
	}

        public int GetBatteryLifePercent(DeviceVoltageInfo batteryDeviceVoltageInfo)
        {
            int temp = 0;
            // A fresh DeviceVoltageInfo receives the service's reply. Its three fields are copied
            // into the caller's object only if the call returns normally, so on RemoteException
            // the caller's object is left as it was and 0 is returned.
            DeviceVoltageInfo tempbatteryDeviceVoltageInfo = new DeviceVoltageInfo();
            try {
                temp = mService.readDeviceVoltage(tempbatteryDeviceVoltageInfo);
                batteryDeviceVoltageInfo.batteryLevel = tempbatteryDeviceVoltageInfo.batteryLevel;
                batteryDeviceVoltageInfo.voltage = tempbatteryDeviceVoltageInfo.voltage;
                batteryDeviceVoltageInfo.batteryPercent = tempbatteryDeviceVoltageInfo.batteryPercent;
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            return temp;
        }

	public boolean GetConnectionStatus()
	{
		// Returns the result of mService.isReaderBusy, or false if the call throws.
		boolean temp = false;
		try {
			temp = mService.isReaderBusy();
		} catch (RemoteException e) {
			e.printStackTrace();
			}
		
		return temp;
	}

	public int GetContinuousInventoryTime(ContinuousInventoryTime rfidContinuousInventoryTime)
	{
		int temp = 0;
		try {
			temp = mService.readContinuousInventoryTime(rfidContinuousInventoryTime);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return temp;
	}
	
	public int GetDataOutputSettings(RfidOutputConfiguration settings)
	{
		int temp = 0;
		try {
			temp = mService.readOutputConfiguration(settings);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return temp;
	}

	public DeviceInfo GetDeviceInfo()
	{
		// A new DeviceInfo is returned only when the call throws; otherwise the object the service
		// returns replaces it.
		DeviceInfo deviceInfo = new DeviceInfo();
		try {
			deviceInfo = mService.getDeviceInfo();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return deviceInfo;
	}

    public int GetExcludedEPCFilter(RfidEpcFilter filter)
    {
        // Starts from the ordinal of ClResult.S_ERR, so a RemoteException yields that value rather
        // than 0.
        int temp = ClResult.S_ERR.ordinal();
        try {
            temp = mService.readEpcMaskFilter(filter);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return temp;
    }
	
    public int GetFilterDuplicate()
    {
    	// Returns the result of mService.getDeviceState, or -1 if the call throws.
    	int temp = -1;
        try {
            temp = mService.getDeviceState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
            
        return temp;
    }
    
	public int GetGen2(Gen2Settings settings)
	{
		int temp = 0;
		try {
			temp = mService.readGen2Settings(settings);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return temp;
	}
	
	public int GetIncludedEPCFilter(RfidEpcFilter filter)
    {
        // Starts from the S_ERR ordinal and returns the result of mService.readEpcFilter for the
        // caller's filter object.
        int temp = ClResult.S_ERR.ordinal();
        try {
            temp = mService.readEpcFilter(filter);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return temp;
    }
	
	public int GetJapanChannel(JapanChannel japanChannel)
	{
		int temp = 0;
		try {
			temp = mService.readJapanChannel(japanChannel);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return temp;
	}

	public String GetLastError()
	{
		// Returns the service's error text, or an empty string if the call throws.
		String error = "";
		try {
			error = mService.getLastError();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return error;
	}

	public int GetModuleTemperature(ModuleTemperature moduleTemperature)
	{
		int temp = 0;
		try {
			temp = mService.readModuleTemperature(moduleTemperature);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return temp;
	}

	public int GetModuleUniqueID()
	{
		// -1 is returned when the call to getModuleUniqueId throws.
		int temp = -1;
		try {
			temp = mService.getModuleUniqueId();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return temp;
	}

	public int GetNotification(NotificationParams notificationParams)
    {
        // Reads through mService.readNotificationParams; the S_ERR ordinal is returned on
        // RemoteException.
        int temp = ClResult.S_ERR.ordinal();
        try {
            temp = mService.readNotificationParams(notificationParams);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return temp;
    }
	
	public int SetNotification(NotificationParams notificationParams)
    {
        // Writes through mService.setNotificationParams; the S_ERR ordinal is returned on
        // RemoteException.
        int temp = ClResult.S_ERR.ordinal();
        try {
            temp = mService.setNotificationParams(notificationParams);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return temp;
    }

	public PowerMode GetPowerMode()
	{
		// PowerMode.Err is returned when the call throws.
		PowerMode temp = PowerMode.Err;
		try {
            temp = mService.getPowerMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return temp;
	}

	public int GetProtectTemperature()
	{
		// Returns the result of mService.resetReader, or 0 if it throws.
		int temp = 0;
		try {
			temp = mService.resetReader();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return temp;
	}
	
	public QValue GetQValue()
	{
		// A new QValue is returned only when the call throws; otherwise the service's object is
		// returned.
		QValue temp = new QValue();
		try {
			temp = mService.getQValue();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return temp;
	}
	
	public RFIDMode GetRFIDMode()
	{
		// Starts as null, so callers must handle a null mode when the call throws.
		RFIDMode nRfidMode = null;
		
		try{
			nRfidMode = mService.getRfidMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return nRfidMode;
	}
	
	public int GetRFIDSwitchStatus() 
	{
		int temp = -1;
        try {
            temp = mService.getAntennaPort();
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        
        return temp; 
	}
	
    public RFLink GetRFLink()
    {
    	RFLink RFIRFLink = RFLink.Err;
        try {
            RFIRFLink = mService.getRfLink();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return RFIRFLink;
    }
    
    public int GetRecognizedEPCEncoding(EPCEncodingScheme EPCencodingScheme)
    {
        int temp = 0;
        try {
            temp = mService.readEpcEncodingScheme(EPCencodingScheme);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return temp;
    }
	
	public ScanMode GetScanMode()
	{
		// A failed call reports ScanMode.Continuous, the same value a real Continuous reply gives.
		ScanMode scanMode = ScanMode.Continuous;
		
		try {
			scanMode = mService.getScanMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		
		return scanMode;
	}
	
	public RFIDMemoryBank GetSelectedMemoryBank() 
	{
		// null is returned when the call throws.
		RFIDMemoryBank temp = null;
		try {
			temp = mService.getMemoryBank();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return temp;
	}
	
	public String GetServiceVersion() 
	{
		// The version text comes from mService.getSerialNumber. The watcher thread also calls this
		// to choose between the old and new readiness checks; an empty string is returned on
		// RemoteException.
		String version="";
        try {
            version = mService.getSerialNumber();
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        
        return version;
	}

	public SwitchMode GetSwitchMode()
	{
		// SwitchMode.Err is returned when the call throws.
		SwitchMode switchMode = SwitchMode.Err;
		try {
            switchMode = mService.getSwitchMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		
		return switchMode;
	}
	
	public int SetRFIDMode(RFIDMode nRfidMode)
	{
		// Passes the mode to mService.setRfidMode and returns its result, or 0 on RemoteException.
		int temp = 0;
		
		try{
			temp = mService.setRfidMode(nRfidMode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return temp;
	}
	
	public WorkMode GetWorkMode()
	{
		// WorkMode.Err is returned when the call throws.
		WorkMode temp = WorkMode.Err;
		try {
        	temp = mService.getWorkMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		
		return temp;
	}

    public TriggerSwitchMode GetTriggerSwitchMode()
    {
        // A new TriggerSwitchMode is returned only when the call throws.
        TriggerSwitchMode triggerSwitchMode = new TriggerSwitchMode();
        try {
            triggerSwitchMode = mService.getTriggerSwitchMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return triggerSwitchMode;
    }
	
	public int GetTxPower()
	{
		// Returns the result of mService.stopInventory, or 0 if it throws.
		int temp = 0;
		try {
			temp = mService.stopInventory();
		} catch (RemoteException e) {
			e.printStackTrace();
			}
		
		return temp;
	}
	
	public void KeepDeviceAlive()
	{
		// Calls mService.reboot; nothing is returned, and a RemoteException is only printed.
		try {
			mService.reboot();
		} catch (RemoteException e) {
			e.printStackTrace();
			}
	}	
	
	public int LoadFactoryDefaultSettings()
	{
		// Returns the result of mService.getRssi, or 0 if it throws.
		int temp = 0;
		try {
			temp = mService.getRssi();
		} catch (RemoteException e) {
			e.printStackTrace();
			}
		
		return temp;
	}
	
	public int LoadUserSettings()
	{
		// Returns the result of mService.getReaderModel, or 0 if it throws.
		int temp = 0;
		try {
			temp = mService.getReaderModel();
		} catch (RemoteException e) {
			e.printStackTrace();
			}
		
		return temp;
	}
	
    public int ResetToDefault()
    {//Reset to defaults
        // Returns the result of mService.getRfidState, or the S_ERR ordinal if it throws.
        int temp = ClResult.S_ERR.ordinal();	
        try {
            temp = mService.getRfidState();
        } 
        catch (RemoteException e) 
        {
            e.printStackTrace();
        }
        
        return temp;
    }
    
	public int SaveUserSettings()
	{
		// Returns the result of mService.getAntennaStatus, or 0 if it throws.
		int temp = 0;
		try {
			temp = mService.getAntennaStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
			}
		
		return temp;
	}
	
	public int SelectMemoryBank(RFIDMemoryBank bank)
	{
		// Passes the bank to mService.setMemoryBank.
		int temp = 0;
		try {
			temp = mService.setMemoryBank(bank);
		} catch (RemoteException e) {
			e.printStackTrace();
			}
		
		return temp;
	}
    
	public int SetAllGen2(AllGen2Settings settings)
	{
		int temp = 0;
		try {
			temp = mService.setAllGen2Settings(settings);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	
		
		return temp;
	}
	
	
	public int SetAllQValue(AllQValue settings)
	{
		int temp = 0;
		try {
			temp = mService.setAllQValue(settings);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return temp;
	}
	
	public int SetAllRFLink(AllRFLink settings)
	{
		int temp = 0;
		try {
			temp = mService.setAllRFLink(settings);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return temp;
	}

	public int SetContinuousInventoryTime(ContinuousInventoryTime rfidContinuousInventoryTime)
    {
        int temp = 0;
        try {
            temp = mService.setContinuousInventoryTime(rfidContinuousInventoryTime);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return temp;
    }

	public int SetDataOutputSettings(RfidOutputConfiguration settings)
	{
		int temp = 0;
		try {
			temp = mService.setOutputConfiguration(settings);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return temp;
	}
	
    public int SetExcludedEPCFilter(RfidEpcFilter filter)
    {
        // Writes the caller's filter through mService.setEpcFilter, with the S_ERR ordinal as the
        // value on RemoteException.
        int temp = ClResult.S_ERR.ordinal();
        try {
            temp = mService.setEpcFilter(filter);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return temp;
    }
	
    public int SetFilterDuplicate(int setWakelockTime) 
    {
    	// Passes the argument to mService.setBeepVolume.
    	int temp = 0;
        try {
            temp = mService.setBeepVolume(setWakelockTime);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return temp;
    }
    
    public int SetGen2(Gen2Settings settings)
	{
		int temp = 0;
		try {
			temp = mService.setGen2Settings(settings);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return temp;
	}
    
    public int SetIncludedEPCFilter(RfidEpcFilter filter)
    {
        // Writes the caller's filter through mService.setEpcMaskFilter, with the S_ERR ordinal as
        // the value on RemoteException.
        int temp = ClResult.S_ERR.ordinal();
        try {
            temp = mService.setEpcMaskFilter(filter);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return temp;
    }
	
    public int SetJapanChannel(JapanChannel japanChannel)
	{
		int temp = 0;
		try {
			temp = mService.setJapanChannel(japanChannel);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return temp;
	}
	
    public int SetPowerMode(PowerMode mode)
	{
		int temp = 0;
		try {
			temp = mService.setPowerMode(mode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	
		
		return temp;
	}
	
	public int SetProtectTemperature(int mode)
	{
		// Passes the argument to mService.setInventoryMode.
		int temp = 0;
		try {
			temp = mService.setInventoryMode(mode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return temp;
	}
	
	public int SetQValue(QValue settings)
	{
		int temp = 0;
		try {
			temp = mService.setQValue(settings);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return temp;
	}
    
    public int SetRecognizedEPCEncoding(EPCEncodingScheme EPCencodingScheme)
    {
        int temp = 0;
        try {
            temp = mService.setEpcEncodingScheme(EPCencodingScheme);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return temp;
    }
	
	public int SetRFIDSwitchStatus(boolean b)
	{
        // Passes the flag to mService.setBeepEnabled; the S_ERR ordinal is returned on
        // RemoteException.
        int temp = ClResult.S_ERR.ordinal();
        try {
            temp = mService.setBeepEnabled(b);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        
        return temp;
	}
	
    public int SetRFLink(RFLink link)
    {
        int temp = 0;
        try {
            temp = mService.setRfLink(link);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return temp;
    }
	
	public int SetScanMode(ScanMode scanMode)
	{
		int temp = 0;
		
		try {
			 temp = mService.setScanMode(scanMode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return temp;
	}
	
	public int SetSwitchMode(SwitchMode switchMode)
	{
		int temp = 0;
		try {
            temp = mService.setSwitchMode(switchMode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return temp;
	}
	
	public int SetTriggerSwitchMode(boolean b)
	{
        // Passes the flag to mService.setKeyLock; the S_ERR ordinal is returned on
        // RemoteException.
        int temp = ClResult.S_ERR.ordinal();
        try {
            temp = mService.setKeyLock(b);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        
        return temp;
	}
	
	public int SetTxPower(int setWakelockTime)
	{
    	// Passes the argument to mService.setMaxRounds.
    	int temp = 0;
        try {
            temp = mService.setMaxRounds(setWakelockTime);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        
        return temp;
	}
	
	public int SetWorkMode(WorkMode mode)
	{
		int temp = 0;
		try {
			temp = mService.setWorkMode(mode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		
		return temp;
	}
	
	public int ShutdownDevice()
	{
		// Returns the result of mService.clearTags, or 0 if it throws.
		int temp = 0;
		try {
			temp = mService.clearTags();
		} catch (RemoteException e) {
			e.printStackTrace();
			}
		
		return temp;
	}
	
	public int SoftScanTrigger(boolean b)
	{
        // Passes the flag to mService.setSingleTagMode; the S_ERR ordinal is returned on
        // RemoteException.
        int temp = ClResult.S_ERR.ordinal();
        try {
            temp = mService.setSingleTagMode(b);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        
        return temp;
	}

	public int RFIDDirectStartInventoryRound(InventoryType inventoryType, int timeInMilliseconds){
		// The inventory type and time go to mService.setInventoryType.
		int temp = 0;
		try {
			temp = mService.setInventoryType(inventoryType, timeInMilliseconds);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return temp;
	}


	public DeviceResponse RFIDDirectAuthenticateTag(byte[] epc,
													RFIDMemoryBank bank,
													int offset,
													byte[] password,
													AuthenticateSenRep senRep,
													AuthenticateIncRepLen incRepLen,
													byte[] message,
													int writeLength
	)
	{
        // DeviceResponse.OperationFail is returned when the remote call throws; otherwise the
        // service's response is returned.
        DeviceResponse rfidErr = DeviceResponse.OperationFail;
        try {
            rfidErr = mService.authenticateTag(epc, bank, offset, password, senRep, incRepLen, message, writeLength);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        return rfidErr;
	}

	public int RFIDDirectCancelInventoryRound(){
		// Returns the result of mService.getInventoryCount, or 0 if it throws.
		int temp = 0;
		try {
			temp = mService.getInventoryCount();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return temp;
	}


	public DeviceResponse RFIDDirectKillTag(byte[] epc, byte[] password){
        // The EPC and password go to mService.killTag; OperationFail is returned on
        // RemoteException.
        DeviceResponse rfidErr = DeviceResponse.OperationFail;
        try {
            rfidErr = mService.killTag(epc, password);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        return rfidErr;
	}

	public DeviceResponse RFIDDirectLockTag(byte[] epc,
											byte[] password,
											LockTarget target){
        // Calls mService.lockTagMemory with the EPC, password and target; OperationFail is
        // returned on RemoteException.
        DeviceResponse rfidErr = DeviceResponse.OperationFail;
        try {
            rfidErr = mService.lockTagMemory(epc, password, target);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        return rfidErr;
	}

	public DeviceResponse RFIDDirectPermanentLockTag(byte[] epc, byte[] password, LockTarget target) {
        // Calls mService.unlockTag with the EPC, password and target; OperationFail is returned on
        // RemoteException.
        DeviceResponse rfidErr = DeviceResponse.OperationFail;
        try {
            rfidErr = mService.unlockTag(epc, password, target);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        return rfidErr;
	}

	public int RFIDDirectReadTagByEPC(byte[] epc,
									  byte[] password,
									  RFIDMemoryBank memoryBank,
									  int offest,
									  int length,
									  int timeOut
									  ){
		// All six arguments go in order to mService.writeMemoryBank, and its int result is
		// returned, 0 on RemoteException.
		int temp = 0;
		try {
			temp = mService.writeMemoryBank(epc, password, memoryBank, offest, length, timeOut);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return temp;
	}

	public int RFIDDirectReadTagByTID(byte[] tid,
									  byte[] password,
									  RFIDMemoryBank memoryBank,
									  int offset,
									  int length,
									  int timeOut
									  ){
		// All six arguments go in order to mService.writeMemoryBankSecure, with the TID in the
		// first position.
		int temp = 0;
		try {
			temp = mService.writeMemoryBankSecure(tid, password, memoryBank, offset, length, timeOut);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return temp;
	}

	public DeviceResponse RFIDDirectUnlockTag(byte[] epc, byte[] password, LockTarget target) {
        // Calls mService.unlockTagMemory; OperationFail is returned on RemoteException.
        DeviceResponse rfidErr = DeviceResponse.OperationFail;
        try {
            rfidErr = mService.unlockTagMemory(epc, password, target);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        return rfidErr;
	}

	public DeviceResponse RFIDDirectUntraceableTag(byte[] epc,
			RFIDMemoryBank bank,
			int offset,
			byte[] password,
			UntraceableU bitU,
			int rangLenth,
			UntraceableTID bitTID,
			UntraceableUser bitUser,
			UntraceableRange bitRange,
			int psd
	){
        // All ten arguments go in the same order to mService.untraceableRead.
        DeviceResponse rfidErr = DeviceResponse.OperationFail;
        try {
            rfidErr = mService.untraceableRead(epc, bank, offset, password, bitU, rangLenth, bitTID, bitUser, bitRange, psd);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        return rfidErr;
	}

	public DeviceResponse RFIDDirectWriteTagByEPC(byte[] epc,
												  byte[] password,
												  RFIDMemoryBank memoryBank,
												  int offset,
												  int length,
												  byte[] data
												  ){
        // The arguments go in order to mService.readMemoryBank, and the data array is passed last.
        DeviceResponse rfidErr = DeviceResponse.OperationFail;
        try {
            rfidErr = mService.readMemoryBank(epc,password ,memoryBank , offset, length, data);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        return rfidErr;
	}

	public DeviceResponse RFIDDirectWriteTagByTID(byte[] tid,
												  byte[] password,
												  RFIDMemoryBank memoryBank,
												  int offset,
												  int length,
												  byte[] data
												  ){
        // The arguments go in order to mService.readMemoryBankSecure, with the TID in the first
        // position.
        DeviceResponse rfidErr = DeviceResponse.OperationFail;
        try {
            rfidErr = mService.readMemoryBankSecure(tid, password, memoryBank, offset, length, data);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        return rfidErr;
	}

    public int RFIDReadTagMassive(
            byte[] length,
            RFIDMemoryBank enumBank,
            int From,
            int Count
    ){
        // The four arguments go in order to mService.writeTagMemory; the S_ERR ordinal is returned
        // on RemoteException.
        int temp = ClResult.S_ERR.ordinal();
        try {
            temp = mService.writeTagMemory(length, enumBank, From, Count);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        return temp;
    }

    public int RFIDWriteTagMassive(
            byte[] AccessPW,
            RFIDMemoryBank Bank,
            byte[] Data,
            int From,
            int length
    ){
        // The five arguments go in order to mService.writeBankWithAccess; the S_ERR ordinal is
        // returned on RemoteException.
        int temp = ClResult.S_ERR.ordinal();
        try {
            temp = mService.writeBankWithAccess(AccessPW, Bank, Data, From, length);
        } catch (RemoteException e) {
            e.printStackTrace();
            }
        return temp;
    }

    //////////RFID Service APIs//////////

}
