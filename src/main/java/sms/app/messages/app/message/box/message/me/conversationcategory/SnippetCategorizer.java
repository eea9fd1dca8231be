/*
 * Holds two behaviours, chosen by kind. Kind 0 takes a language code and tags the captured
 * Conversation as OTP, transaction or, from its title, category 3, and also stores an extracted
 * code for OTPs. Any other kind is a predicate that tells whether a given conversation has the
 * same id as the captured one. For tagging, the snippet has newlines replaced by spaces and is
 * trimmed before three regex tests, each with a Portuguese and a default variant. Results are
 * written onto the conversation rather than returned.
 */
package sms.app.messages.app.message.box.message.me.conversationcategory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.otp.OtpExtractor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.text.StringUtils;

public final class SnippetCategorizer extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 categorises, and any other value compares ids.
     */
    public final int kind;
    public final Conversation conversation;


    public SnippetCategorizer(int n, Conversation conversation) {
        super(1);
        this.kind = n;
        this.conversation = conversation;
    }

    @Override
    public Object invoke(Object var) {
        boolean flag;
        // Category written for transactions; it is set to 3 only in the title fallback.
        int type = 1;

        switch (this.kind) {
            case 0: {
                String str4 = (String) var;
                Intrinsics.checkNotNullParameter(str4, "languageCode");

                String regex;
                // Only "pt" picks the Portuguese pattern; "en" and every other code, e.g. "es",
                // use the default.
                if (Intrinsics.areEqual(str4, "en") || !Intrinsics.areEqual(str4, "pt")) {
                    regex = "(((?i)OTP)|((?i)One Time Password)|((?i)PIN)|((?i)verification code)|((?i)Do not share)|((?i)Don't share it)|((?i)access code)|((?i)WhatsApp code:)|((?i)your code is)).*(\\b\\d{4}\\b|\\b\\d{5}\\b|\\b\\d{6}\\b|\\b\\d{3}(-| )\\d{3}\\b)|(\\b\\d{4}\\b|\\b\\d{5}\\b|\\b\\d{6}\\b|\\b\\d{3}(-| )\\d{3}\\b).*(((?i)OTP)|((?i)One Time Password)|((?i)verification code)|((?i)Do not share)|((?i)Don't share it)|((?i)access code)|((?i)your code is))";
                } else {
                    regex = "\\b(?:(código|Código)\\s*(?:de\\s*)?(?:verificação|segurança|acesso |autenticação)|Usar código|código de transferência on-line|Código de segurança da transação|Código de confirmação|Código de verificação de pagamento|OTP|Código de Autenticação|utilize o código|código de confirmação|Código para confirmação|código de verificação|código de segurança|Utilize o código)\\b";
                }

                // find() accepts a match anywhere, so an OTP keyword followed later by a 4 to 6
                // digit number, or a "123 456" style group, is enough; the reverse order also
                // matches.
                boolean bool2 = Pattern.compile(regex)
                        .matcher(StringUtils.trim(StringUtils.replace(this.conversation.getSnippet(), "\n", " ")).toString())
                        .find();

                String pattern1;
                String regex1;
                Matcher matchResult;

                // Two alphanumerics, a hyphen, then six alphanumerics, e.g. "AB-123456"; this only
                // feeds the last fallback.
                boolean isTitleContainsOTP = Pattern.compile("[a-zA-Z0-9]{2}-[a-zA-Z0-9]{6}").matcher(this.conversation.getTitle()).find();

                // Same language split as above, written inversely: true only for "pt".
                if (!Intrinsics.areEqual(str4, "en") && Intrinsics.areEqual(str4, "pt")) {
                    pattern1 = "\\b(Crédito|Débito|Transferência|Pagamento|Depósito|Saque de|Saque|Saldo|Retirada de|Retira|depósito|debitados)\\b";
                } else {
                    pattern1 = "^((?!.*(?i)Prize)(?!.*(?i)Bonus)(?!.*(?i)applying)(?!.*(?i)free credit)(?!.*(?i)eligible)(?!.*(?i)Insurance)(?!.*(?i)Pre-Qualified)(?!.*(?i)verification)(?!.*(?i)easier)(?!.*(?i)instant)(?!.*(?i)Pre-approved)(?!.*(?i)Hurry)(?!.*(?i)Business)(?!.*(?i)Sale)(?!.*(?i)Redeem)(?!.*(?i)inconvenience)(?!.*(?i)REWARD)(?!.*(?i)benefit)(?!.*(?i)insufficient)(?!.*(?i)pay later)(?!.*(?i)Mutual Fund)(?!.*(?i)requested)(?!.*(?i)benefits)(?!.*(?i)save upto)(?!.*(?i)rummy)).*((((?i)A\\/C No.)|((?i)Acct)|((?i)Acc)|((?i)Bank Account)|((?i)Account No.)|((?i)A\\/c)|((?i)Paytm Ref)|((?i)Account)|((?i)Credit Card)|((?i)Bank)|((?i)payment)|((?i)NEFT Txn)|(\\b(?i)Ac\\b)).*(((?i)credited)|((?i)transaction of)|((?i)debited)|((?i)spent)|((?i)received)|((?i)cr)|((?i)dr)|((?i)deposited)|((?i)sent)|((?i)transferred))|(((?i)credited)|((?i)transaction of)|((?i)debited)|((?i)spent)|((?i)received)|((?i)cr)|((?i)dr)|((?i)deposited)|((?i)sent)|((?i)transferred)).*(((?i)A\\/C No.)|((?i)Acct)|((?i)Acc)|((?i)Bank Account)|((?i)Account No.)|((?i)A\\/c)|((?i)Paytm Ref)|((?i)Account)|((?i)Credit Card)|((?i)Bank)|((?i)payment)|((?i)NEFT Txn)|(\\b(?i)Ac\\b)))";
                }

                // Flag 2 is Pattern.CASE_INSENSITIVE. The default pattern first rejects snippets
                // containing promotional words through negative lookaheads, then needs an account
                // word and a transaction verb in either order.
                boolean isSnippetContainsTransaction = Pattern.compile(pattern1, 2)
                        .matcher(
                        StringUtils.trim(StringUtils.replace(this.conversation.getSnippet(), "\n", " ")).toString()
                ).find();

                if (!Intrinsics.areEqual(str4, "en") && Intrinsics.areEqual(str4, "pt")) {
                    // Matches Brazilian amounts such as "R$ 1.234,56".
                    regex1 = "\\b(R\\$)\\s?\\d{1,3}(?:\\.?\\d{3})*(?:,\\d+)?(?:\\.\\d+)?\\b";
                } else {
                    // A currency marker, then digits, e.g. "INR 1,500.00" or "$ 20".
                    regex1 = "(?i)(?:(?:RS|INR|MRP|USD|\\$|£|€|₹)\\.?\\s?)(\\d+(:?\\,\\d+)?(\\,\\d+)?(\\.\\d{1,2})?)";
                }

                matchResult = Pattern.compile(regex1).matcher(
                        StringUtils.trim(StringUtils.replace(this.conversation.getSnippet(), "\n", " ")).toString()
                );
                boolean isSnippetContainsAmount = matchResult.find();

                // Priority is OTP, then transaction (which needs both keyword and amount), then
                // title. Snippets over 800 characters skip the first two. If nothing matches, the
                // existing category is left untouched.
                if (bool2 && this.conversation.getSnippet().length() <= 800) {
                    this.conversation.setMessageCatType(2);
                    if (Intrinsics.areEqual(str4, "en") || !Intrinsics.areEqual(str4, "pt")) {
                        // Extraction follows the same language split as the pattern choice.
                        this.conversation.setOtpCode(OtpExtractor.extractOtp(this.conversation.getSnippet()));
                    } else {
                        this.conversation.setOtpCode(OtpExtractor.extractPortugueseOtp(this.conversation.getSnippet()));
                    }
                } else if (isSnippetContainsTransaction && isSnippetContainsAmount && this.conversation.getSnippet().length() <= 800) {
                    this.conversation.setMessageCatType(type);
                } else if (isTitleContainsOTP) {
                    type = 3;
                    this.conversation.setMessageCatType(type);
                }
                // The result lies in the mutated conversation; the return value carries nothing.
                return Unit.INSTANCE;
            }
            default: {

                // Predicate branch: var must be a non-null Conversation, and equality is judged by
                // id alone.
                Conversation conversation1 = (Conversation) var;

                Intrinsics.checkNotNullParameter(conversation1, "it");

                if (conversation1.getId() != conversation.getId()) {

                    flag = false;

                } else {

                    flag = true;

                }

                return flag;

            }

        }

    }
}
