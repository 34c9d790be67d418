/*
 * Handles taps for four screens, with the actionId fixed at construction choosing both the branch
 * and the cast of target: a comment-actions menu on Main_Activity, opening a group message,
 * sending a new group message, and starting a subscription purchase on Pay_Activity. The send
 * branch checks the text, marks the activity as sending, posts one use_hashtag.php request for
 * each qualifying hashtag on each line, and then posts create_message.php. The reply to that last
 * request goes to GroupMessageCallback through a RequestHolder. The purchase branch uses
 * defaultPeriod to pick the yearly or monthly product and hands BillingFlowParams to the
 * activity's billing client.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import app.handlers.JsonResponseCallback;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.GroupMessageCallback;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.menu.Pay_Activity;
import urls.UrlBuilder;

public final class ButtonClickListener implements View.OnClickListener {
	private final int actionId;
	private final FragmentActivity target;

	public ButtonClickListener(FragmentActivity target, int actionId) {
		this.actionId = actionId;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		// actionId 0 to 2 select fixed branches, and every other value falls to the Pay_Activity
		// branch. The target must be of the matching activity class, or the cast throws
		// ClassCastException.
		switch (this.actionId) {
			case 0:
				{
					Main_Activity activity = (Main_Activity) this.target;
					activity.loadAdsIfEnabled();
					// Passes list slot listItemId3 together with the matching tag "3".
					activity.showCommentActions(activity.listItemId3, "3");
					break;
				}

			case 1:
				{
					Group_Comments_List_Activity activity = (Group_Comments_List_Activity) this.target;
					// Opens the current message in mode 2 and passes on the activity's layout
					// count, media server, media base URL and blur status unchanged.
					activity.openMessage(activity.messageId, 2, activity.layoutCount, activity.mediaServer, activity.mediaBaseUrl, activity.blurStatus);
					break;
				}

			case 2:
				{
					Group_Create_Message_Activity activity = (Group_Create_Message_Activity) this.target;
					int requestCode = Group_Create_Message_Activity.REQUEST_CODE;
					// prepareForSend runs before any check, so it happens even when the message is
					// rejected below.
					activity.prepareForSend();
					// Empty text shows the empty_message toast. The length check below repeats the
					// same test, so its else branch shows the same toast.
					if (!activity.messageInput.getText().toString().equals("")) {
						if (activity.messageInput.getText().toString().length() > 0) {
							// While sending is true a tap does nothing, so the message cannot be
							// posted twice until something sets sending back to false.
							if (!activity.sending) {
								// If any of the fifteen attachment views is in any state other
								// than INVISIBLE (VISIBLE or GONE), the no_chars toast is shown
								// and nothing is sent.
								if (activity.attachment1.getVisibility() != View.INVISIBLE || activity.attachment2.getVisibility() != View.INVISIBLE || activity.attachment3.getVisibility() != View.INVISIBLE || activity.attachment4.getVisibility() != View.INVISIBLE || activity.attachment5.getVisibility() != View.INVISIBLE || activity.attachment6.getVisibility() != View.INVISIBLE || activity.attachment7.getVisibility() != View.INVISIBLE || activity.attachment8.getVisibility() != View.INVISIBLE || activity.attachment9.getVisibility() != View.INVISIBLE || activity.attachment10.getVisibility() != View.INVISIBLE || activity.attachment11.getVisibility() != View.INVISIBLE || activity.attachment12.getVisibility() != View.INVISIBLE || activity.attachment13.getVisibility() != View.INVISIBLE || activity.attachment14.getVisibility() != View.INVISIBLE || activity.attachment15.getVisibility() != View.INVISIBLE) {
									activity.showToast(activity.getResources().getString(R.string.no_chars));
								} else {
									activity.mainProgress.setVisibility(View.VISIBLE);
									// sending is set and the text is captured in pendingText
									// before any network call, so later edits to the input do not
									// change what is posted.
									activity.sending = true;
									activity.pendingText = activity.messageInput.getText().toString();
									// Both the hashtag requests and the message request are made
									// only when messageId is set.
									if (activity.messageId != null) {
										// Counts the '#' characters by comparing lengths before
										// and after removing them. For example, "go #a #b" is 8
										// characters long and 6 without them, so hashtagCount is
										// 2.
										activity.hashtagCount = activity.pendingText.length() - activity.pendingText.replaceAll("#", "").length();
										// Splitting on newlines lets each line carry its own
										// emoji, so hashtags on different lines can get different
										// pos_type values.
										String[] lines = activity.pendingText.split("\\n");

										// Register every known hashtag found on a line; the line's emoji decides the post type
										for (int lineIndex = 0; lineIndex < lines.length; ++lineIndex) {
											if (lines[lineIndex].contains("#")) {
												String line = lines[lineIndex];
												// Each line gets one row per known hashtag, so every
												// match on the line has a row at tagCount.
												String[][] lineTags = new String[activity.hashtags.length][3];
												int tagIndex = 0;

												// tagIndex walks every known hashtag, while tagCount
												// grows only on a match. The contains test is a
												// plain substring check, so a tag text found inside
												// a longer word also matches.
												for (int tagCount = 0; tagIndex < activity.hashtags.length; ++tagIndex) {
													if (line.contains(activity.hashtags[tagIndex][1])) {
														// The police emoji are checked first. A line holding
														// both 🚔 and 📸 gets "40", a line with only 📸 or 🎥
														// gets "30", and any other line gets an empty type.
														if (!line.contains("🚔") && !line.contains("👮")) {
															if (!line.contains("📸") && !line.contains("🎥")) {
																lineTags[tagCount][0] = activity.hashtags[tagIndex][0];
																lineTags[tagCount][1] = activity.hashtags[tagIndex][1];
																lineTags[tagCount][2] = "";
															} else {
																lineTags[tagCount][0] = activity.hashtags[tagIndex][0];
																lineTags[tagCount][1] = activity.hashtags[tagIndex][1];
																lineTags[tagCount][2] = "30";
															}
														} else {
															lineTags[tagCount][0] = activity.hashtags[tagIndex][0];
															lineTags[tagCount][1] = activity.hashtags[tagIndex][1];
															lineTags[tagCount][2] = "40";
														}

														// An empty pos_type skips the request, as does an
														// empty id or tag text in the hashtags row. So a
														// plain "#X" line is never sent, while "#X 📸" with a
														// row {"7", "#X"} posts hashtag_id 7 with pos_type
														// 30.
														if (!lineTags[tagCount][0].equals("") && !lineTags[tagCount][1].equals("") && !lineTags[tagCount][2].equals("")) {
															// Each qualifying hashtag gets its own new
															// OkHttpClient and an asynchronous call whose reply
															// goes to JsonResponseCallback. These calls are not
															// awaited before the message itself is posted.
															OkHttpClient client = new OkHttpClient();
															String groupId = activity.groupId;
															String messageId = activity.messageId;
															String hashtagId = lineTags[tagCount][0];
															String posType = lineTags[tagCount][2];
															MultipartBody.Builder formBuilder = new MultipartBody.Builder();
															formBuilder.setType(MultipartBody.FORM);
															formBuilder.addFormDataPart("user_id", activity.getUserId());
															formBuilder.addFormDataPart("group_id", groupId);
															formBuilder.addFormDataPart("message_id", messageId);
															formBuilder.addFormDataPart("hashtag_id", hashtagId);
															formBuilder.addFormDataPart("pos_type", posType);
															MultipartBody form = formBuilder.build();
															Request.Builder requestBuilder = new Request.Builder();
															// applyUrl receives the activity's baseUrl and the
															// script path together with requestBuilder before
															// the method and body are set.
															UrlBuilder.applyUrl(new StringBuilder(), activity.baseUrl, "groups/hashtags/use_hashtag.php", requestBuilder);
															requestBuilder.method("POST", form);
															Request request = requestBuilder.build();
															client.newCall(request).enqueue(new JsonResponseCallback());
														}
														// tagCount advances for every match, including
														// skipped ones, so it never exceeds the number of
														// known hashtags and always stays inside lineTags.
														++tagCount;
													}
												}
											}
										}

										// The message request runs on the client owned by a new
										// RequestHolder, and the same holder is handed to
										// GroupMessageCallback for the reply.
										Group_Create_Message_Activity.RequestHolder requestHolder = activity.new RequestHolder();
										MultipartBody.Builder formBuilder = new MultipartBody.Builder();
										formBuilder.setType(MultipartBody.FORM);
										formBuilder.addFormDataPart("user_id", activity.getUserId());
										formBuilder.addFormDataPart("message_id", activity.messageId);
										formBuilder.addFormDataPart("text_message", activity.pendingText);
										// Besides the ids and the text, the form carries
										// themeMessage, imageCount and videoIndices as string
										// fields.
										formBuilder.addFormDataPart("theme_message", String.valueOf(activity.themeMessage));
										formBuilder.addFormDataPart("image_count", String.valueOf(activity.imageCount));
										formBuilder.addFormDataPart("video_status", activity.videoIndices);
										MultipartBody form = formBuilder.build();
										Request.Builder requestBuilder = new Request.Builder();
										UrlBuilder.applyUrl(new StringBuilder(), activity.baseUrl, "groups/messages/create_message.php", requestBuilder);
										requestBuilder.method("POST", form);
										Request request = requestBuilder.build();
										OkHttpClient client = requestHolder.apiCall;
										client.newCall(request).enqueue(new GroupMessageCallback(requestHolder));
									}
								}
							}
						} else {
							activity.showToast(activity.getResources().getString(R.string.empty_message));
						}
					} else {
						activity.showToast(activity.getResources().getString(R.string.empty_message));
					}
					break;
				}

			default:
				{
					// defaultPeriod 12 selects the yearly product and the yearly analytics event.
					// Any other value, for example 1, selects the monthly ones.
					Pay_Activity activity = (Pay_Activity) this.target;
					int period = activity.defaultPeriod;
					Bundle bundle = activity.analyticsParams;
					if (period == 12) {
						// In either period nothing happens unless purchasePending is true, not
						// even the click sound.
						if (activity.purchasePending) {
							activity.playClickSound();
							// The analytics call receives analyticsParams and the button's event
							// name before the billing parameters are built.
							activity.analytics.a(bundle, "press_button_pay_1year");
							BillingFlowParams.ProductDetailsParams.Builder payBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
							ProductDetails details = activity.yearlyDetails;
							payBuilder.a = details;
							if (details.a() != null) {
								payBuilder.b = details.a().a;
							}

							String offerToken = payBuilder.b = activity.currency;
							// These checks throw NullPointerException with a message naming the
							// missing product details or offer token, before any
							// ProductDetailsParams is created.
							if (payBuilder.a == null) {
								throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
							}
							if (offerToken == null) {
								throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
							}
							Object[] params = {new BillingFlowParams.ProductDetailsParams(payBuilder)};
							// The single ProductDetailsParams is wrapped in a one-element
							// unmodifiable list, and that list is then copied into a new ArrayList
							// for the flow builder.
							ArrayList products = new ArrayList<>(1);
							Object product = params[0];
							Objects.requireNonNull(product);
							products.add(product);
							List productList = Collections.unmodifiableList(products);
							BillingFlowParams.Builder flowBuilder = new BillingFlowParams.Builder();
							BillingFlowParams.SubscriptionUpdateParams.Builder subscription = new BillingFlowParams.SubscriptionUpdateParams.Builder();
							// The subscription-update builder is attached to the flow builder
							// before the flow parameters are built.
							subscription.a = true;
							flowBuilder.b = subscription;
							flowBuilder.a = new ArrayList<>(productList);
							BillingFlowParams flowParams = flowBuilder.a();
							// The billing client receives the activity and the built parameters.
							// The yearly and monthly paths differ only in the product, the event
							// name and the value assigned as offer token.
							activity.billingClient.f(activity, flowParams);
						}
					} else if (activity.purchasePending) {
						activity.playClickSound();
						activity.analytics.a(bundle, "press_button_pay_1month");
						BillingFlowParams.ProductDetailsParams.Builder payBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
						ProductDetails details = activity.monthlyDetails;
						payBuilder.a = details;
						if (details.a() != null) {
							payBuilder.b = details.a().a;
						}

						String offerToken = payBuilder.b = activity.priceText;
						if (payBuilder.a == null) {
							throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
						}
						if (offerToken == null) {
							throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
						}
						Object[] params = {new BillingFlowParams.ProductDetailsParams(payBuilder)};
						ArrayList products = new ArrayList<>(1);
						Object product = params[0];
						Objects.requireNonNull(product);
						products.add(product);
						List productList = Collections.unmodifiableList(products);
						BillingFlowParams.Builder flowBuilder = new BillingFlowParams.Builder();
						BillingFlowParams.SubscriptionUpdateParams.Builder subscription = new BillingFlowParams.SubscriptionUpdateParams.Builder();
						subscription.a = true;
						flowBuilder.b = subscription;
						flowBuilder.a = new ArrayList<>(productList);
						BillingFlowParams flowParams = flowBuilder.a();
						activity.billingClient.f(activity, flowParams);
					}
				}
		}

	}
}
