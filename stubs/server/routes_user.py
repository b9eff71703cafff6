"""Stand-in for the login servers of the user library (com.lorrara.android.cafeteria.user):
the SSO GraphQL logins (name and password, employee card), token refresh, account info, and the
REST login of DefaultUserService, against state["accounts"].

A login opens a session in state["sessions"][accessToken] = {"account", "expiresAt",
"refreshToken", "refreshExpiresAt", "tokenType"}; core.session_of(req) / core.require_session(req)
read it from the Authorization header for every endpoint that needs a login. A forced refresh
renews the session of the access token sent, also after that token expired, as long as its
refresh token has not; the old access token stops working.
"""
import uuid

from core import GraphQLError, HttpError, account, bearer_token, error, graphql, lock, now_ms, ok, require_session, route, state

ACCESS_TOKEN_LIFETIME_MS = 2 * 60 * 60 * 1000
REFRESH_TOKEN_LIFETIME_MS = 30 * 24 * 60 * 60 * 1000
TOKEN_TYPE = "Bearer"

# Error codes the app reads from GraphQL errors (extensions.code) and from the REST envelope.
CODE_WRONG_PASSWORD = 40101
CODE_UNKNOWN_CARD = 40102
CODE_INVALID_REFRESH_TOKEN = 40103
WRONG_PASSWORD = "用户名或密码错误"
UNKNOWN_CARD = "未登记的员工卡"
INVALID_REFRESH_TOKEN = "登录已过期，请重新登录"


def open_session(username, refresh_token=None, refresh_expires_at=None):
    """A new access token for the account; a new refresh token unless one is handed on."""
    now = now_ms()
    session = {
        "account": username,
        "expiresAt": now + ACCESS_TOKEN_LIFETIME_MS,
        "refreshToken": refresh_token or uuid.uuid4().hex,
        "refreshExpiresAt": refresh_expires_at or now + REFRESH_TOKEN_LIFETIME_MS,
        "tokenType": TOKEN_TYPE,
    }
    access_token = uuid.uuid4().hex
    with lock:
        state.setdefault("sessions", {})[access_token] = session
    return access_token, session


def renew_session(access_token):
    """Replaces the session of access_token (expired or not) with a new access token, keeping its
    refresh token; None when the session is unknown or its refresh token has expired."""
    with lock:
        session = state.setdefault("sessions", {}).get(access_token)
        if session is None or session["refreshExpiresAt"] < now_ms():
            return None
        del state["sessions"][access_token]
        return open_session(session["account"], session["refreshToken"], session["refreshExpiresAt"])


def password_account(username, password):
    found = account(username or "")
    return found if found is not None and found["password"] == password else None


def card_account(uid):
    return next((a for a in state.get("accounts", []) if uid and uid in a.get("employeeCards", [])), None)


def token_v1(access_token, session):
    """The TokenV1Fields selection."""
    return {
        "__typename": "TokenV1",
        "accessToken": {"__typename": "AccessTokenV1", "token": access_token,
                        "expireAt": session["expiresAt"], "tokenType": session["tokenType"]},
        "refreshToken": {"__typename": "AccessTokenV1", "token": session["refreshToken"],
                         "expireAt": session["refreshExpiresAt"]},
    }


def account_info_v1(username):
    found = account(username)
    return {"__typename": "AccountInfoV1",
            "userInfo": None if found is None else
            {"__typename": "UserInfoV1", "name": found["username"], "realName": found["realName"]}}


# --- SSO (GraphQL) -------------------------------------------------------------------------------

@graphql("ManagerLoginByNamePwdV1")
def login_by_name_pwd(req, variables):
    given = variables.get("input") or {}
    found = password_account(given.get("managerName"), given.get("managerPassword"))
    if found is None:
        raise GraphQLError(WRONG_PASSWORD, {"code": CODE_WRONG_PASSWORD})
    return {"managerLoginByNamePwdV1": token_v1(*open_session(found["username"]))}


@graphql("ManagerLoginByNamePwdWithAccountInfoV1")
def login_by_name_pwd_with_account_info(req, variables):
    given = variables.get("input") or {}
    found = password_account(given.get("managerName"), given.get("managerPassword"))
    if found is None:
        raise GraphQLError(WRONG_PASSWORD, {"code": CODE_WRONG_PASSWORD})
    login = token_v1(*open_session(found["username"]))
    login.update({"__typename": "LoginInfoV1", "accountInfo": account_info_v1(found["username"])})
    return {"managerLoginByNamePwdWithAccountInfoV1": login}


@graphql("ManagerLoginByEmployeeCardV1")
def login_by_employee_card(req, variables):
    given = variables.get("input") or {}
    found = card_account(given.get("uid"))
    if found is None:
        raise GraphQLError(UNKNOWN_CARD, {"code": CODE_UNKNOWN_CARD})
    return {"managerLoginByEmployeeCardV1": token_v1(*open_session(found["username"]))}


@graphql("RefreshTokenV1")
def refresh_token_v1(req, variables):
    refresh_token = (variables.get("input") or {}).get("refreshToken")
    with lock:
        access_token = next((token for token, session in state.get("sessions", {}).items()
                             if refresh_token and session.get("refreshToken") == refresh_token), None)
        renewed = renew_session(access_token) if access_token else None
    if renewed is None:
        raise GraphQLError(INVALID_REFRESH_TOKEN, {"code": CODE_INVALID_REFRESH_TOKEN})
    return {"refreshTokenV1": token_v1(*renewed)}


@graphql("AccountInfoV1")
def account_info(req, variables):
    return {"accountInfoV1": account_info_v1(require_session(req)["account"])}


# --- forced refresh (LocalApi) -------------------------------------------------------------------

def force_refresh(req):
    renewed = renew_session(bearer_token(req))
    if renewed is None:
        raise HttpError(401, INVALID_REFRESH_TOKEN)
    access_token, session = renewed
    return ok({"accessToken": access_token, "refreshToken": session["refreshToken"],
               "tokenType": session["tokenType"]})


route("POST", "fusion-merchant.example", "/token/refresh")(force_refresh)
route("POST", "svc-one.example", "/user/token/refresh")(force_refresh)


# --- REST login (DefaultUserService) -------------------------------------------------------------

def token_data(access_token, session):
    """TokenData without tokenType: the REST login leaves the prefix to the app."""
    return {"accessToken": access_token, "accessTokenExpiredAtTimeMills": session["expiresAt"],
            "refreshToken": session["refreshToken"],
            "refreshTokenExpiredAtTimeMills": session["refreshExpiresAt"], "shouldCheckCorpExist": 0}


@route("POST", "svc-one.example", "/user/login/password")
def rest_login_by_password(req):
    given = req.json() or {}
    found = password_account(given.get("username"), given.get("password"))
    if found is None:
        return error("USER_PASSWORD_ERROR", WRONG_PASSWORD)
    return ok(token_data(*open_session(found["username"])))


@route("POST", "svc-one.example", "/user/login/card")
def rest_login_by_card(req):
    found = card_account((req.json() or {}).get("credential"))
    if found is None:
        return error("EMPLOYEE_CARD_NOT_FOUND", UNKNOWN_CARD)
    return ok(token_data(*open_session(found["username"])))


@route("GET", "svc-one.example", "/user/profile")
def rest_user_profile(req):
    found = account(require_session(req)["account"])
    return ok({"name": found["username"], "realName": found["realName"], "accessToken": bearer_token(req),
               "consumption": found.get("consumption", 0), "balance": found.get("balance", 0),
               "cafeteriaScore": found.get("cafeteriaScore", 0), "sportScore": found.get("sportScore", 0),
               "needMobile": found.get("needMobile", False), "accountCompanyId": found.get("cafeteriaId", 0)})
